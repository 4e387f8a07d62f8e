/*
 * Resumable frame for SleepSessionRepository.getFilteredSessions. It saves a boolean flag across
 * suspensions, and invokeSuspend calls the method again with false and this frame.
 */
package app.flow;

import lr.c_2;

public final class FlagContinuation extends c_2 {
    public boolean flag;
    public Object result;
    public int label;
    public final SleepSessionRepository repository;
    public FlagContinuation(SleepSessionRepository repository, c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override public
    final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getFilteredSessions(false, this);
    }
}
