/*
 * Resumable frame for SleepSessionRepository.getSessionsPage. It saves a flag, a long time and an
 * int count across suspensions, and invokeSuspend calls the method again with 0L, false, 0 and
 * this frame.
 */
package app.flow;

import lr.c_2;

public final class RetryContinuation extends c_2 {
    public Object result;
    public int label;
    public boolean flag;
    public final SleepSessionRepository repository;
    public long time;
    public int count;
    public RetryContinuation(SleepSessionRepository repository, c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override public
    final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getSessionsPage(0L, false, 0, this);
    }
}
