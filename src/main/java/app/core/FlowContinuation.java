/*
 * Continuation for PremiumSleepAidResolver.isSleepAidAvailable: on resume it keeps the value in
 * result, ORs Integer.MIN_VALUE into label and re-enters isSleepAidAvailable with itself.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PremiumSleepAidResolver owner;

    public FlowContinuation(PremiumSleepAidResolver premiumSleepAidResolver, ContinuationImpl continuation) {
        super(continuation);
        this.owner = premiumSleepAidResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.isSleepAidAvailable(this);
    }
}
