/*
 * Resumable frame for SleepSessionRepository.saveSession. It keeps a SleepSession across
 * suspensions, and invokeSuspend stores the delivered value and calls saveSession again with this
 * frame.
 */
package app.flow;

import app.database.SleepSession;

import lr.c_2;

public final class JobContinuation extends c_2 {
    public Object result;
    public int label;
    public final SleepSessionRepository repository;
    public SleepSession session;
    public JobContinuation(SleepSessionRepository repository, c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override public
    final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveSession(null, this);
    }
}
