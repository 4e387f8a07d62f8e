/*
 * Resumable frame for SleepSessionRepository.getSamplesInRange. It keeps an IntRange across
 * suspensions, and invokeSuspend stores the delivered value and calls the method again with this
 * frame.
 */
package app.flow;

import kotlin.ranges.IntRange;

import lr.c_2;

public final class RangeContinuation extends c_2 {
    public IntRange range;
    public Object result;
    public int label;
    public final SleepSessionRepository repository;
    public RangeContinuation(SleepSessionRepository repository, c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override public
    final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getSamplesInRange(null, this);
    }
}
