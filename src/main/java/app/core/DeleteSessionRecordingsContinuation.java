/*
 * Resume state for SessionRecordingCleaner.deleteSessionRecordings. invokeSuspend saves the
 * resumed value, sets label's sign bit and re-enters with 0L and itself. iterator, index and total
 * are never assigned here.
 */
package app.core;

import java.util.Iterator;

import lr.c_2;

public final class DeleteSessionRecordingsContinuation extends c_2 {
    public Iterator iterator;
    public int index;
    public Object result;
    public int label;
    public long total;
    public final SessionRecordingCleaner owner;

    public DeleteSessionRecordingsContinuation(SessionRecordingCleaner cleaner, c_2 continuation) {
        super(continuation);
        this.owner = cleaner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteSessionRecordings(0L, this);
    }
}
