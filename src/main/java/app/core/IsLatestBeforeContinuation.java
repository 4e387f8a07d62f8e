/*
 * Resume state for SleepLogDataSource.isLatestBefore. invokeSuspend saves the resumed value, sets
 * label's sign bit, and re-enters with 0L and itself. timestamp is not assigned here.
 */
package app.core;

import lr.c_2;

public final class IsLatestBeforeContinuation extends c_2 {
    public Object result;
    public int label;
    public long timestamp;
    public final SleepLogDataSource owner;

    public IsLatestBeforeContinuation(SleepLogDataSource source, c_2 continuation) {
        super(continuation);
        this.owner = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.isLatestBefore(0L, this);
    }
}
