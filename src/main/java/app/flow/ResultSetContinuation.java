/*
 * Resumable frame for SleepSessionRepository.deleteSession. It keeps a SleepSession between
 * suspensions, and on resumption it records the value, sets label's sign bit and calls
 * deleteSession again with this frame.
 */
package app.flow;

import app.database.SleepSession;

import lr.c_2;

public final class ResultSetContinuation extends c_2 {
    public Object result;
    public int label;
    public final SleepSessionRepository repository;
    public SleepSession session;
    public ResultSetContinuation(SleepSessionRepository repository, c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override public
    final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.deleteSession(null, this);
    }
}
