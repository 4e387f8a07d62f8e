/*
 * Continuation for SleepSummaryUseCase.loadSummary, with a step slot of that same type.
 * invokeSuspend saves the resumed value, sets label's sign bit and calls loadSummary on owner with
 * this continuation.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SummaryLoadContinuation extends ContinuationImpl {
    public SleepSummaryUseCase step;
    public Object result;
    public int label;
    public final SleepSummaryUseCase owner;

    public SummaryLoadContinuation(SleepSummaryUseCase sleepSummaryUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = sleepSummaryUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadSummary(this);
    }
}
