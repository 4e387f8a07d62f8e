/*
 * Resumable frame for SleepSessionRepository.getRealSession. It keeps nothing beyond result and
 * label, and invokeSuspend calls getRealSession again with this frame.
 */
package app.flow;

import lr.c_2;

public final class SuspendContinuation extends c_2 {
    public Object result;
    public int label;
    public final SleepSessionRepository repository;
    public SuspendContinuation(SleepSessionRepository repository, c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override public
    final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getRealSession(this);
    }
}
