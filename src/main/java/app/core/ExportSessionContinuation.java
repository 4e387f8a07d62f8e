/*
 * Resume state for SessionCsvSharer.exportSession. invokeSuspend saves the resumed value, sets
 * label's sign bit, and re-enters exportSession with 0L and itself. timestamp is not assigned
 * here.
 */
package app.core;

import lr.c_2;

public final class ExportSessionContinuation extends c_2 {
    public long timestamp;
    public Object result;
    public int label;
    public final SessionCsvSharer owner;

    public ExportSessionContinuation(SessionCsvSharer sharer, c_2 continuation) {
        super(continuation);
        this.owner = sharer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.exportSession(0L, this);
    }
}
