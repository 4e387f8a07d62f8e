/*
 * Resumable frame for SleepSessionRepository.getLatestSession. It holds only result and label, and
 * each resumption calls getLatestSession again with this frame.
 */
package app.flow;

import lr.c_2;

public final class EndContinuation extends c_2 {
    public Object result;
    public int label;
    public final SleepSessionRepository repository;
    public EndContinuation(SleepSessionRepository repository, c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override public
    final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getLatestSession(this);
    }
}
