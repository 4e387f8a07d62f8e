/*
 * Resume state for SleepLogDataSource.getLatestSession. invokeSuspend saves the resumed value,
 * sets label's sign bit, and calls getLatestSession again with only this object.
 */
package app.core;

import lr.c_2;

public final class GetLatestSessionContinuation extends c_2 {
    public Object result;
    public int label;
    public final SleepLogDataSource owner;

    public GetLatestSessionContinuation(SleepLogDataSource source, c_2 continuation) {
        super(continuation);
        this.owner = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getLatestSession(this);
    }
}
