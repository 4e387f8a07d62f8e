/*
 * Continuation for RatingPromptEligibility.shouldShowRatingPrompt, with count and index ints and a
 * RateUsState slot kept across suspensions. invokeSuspend saves the resumed value, sets label's
 * sign bit and calls shouldShowRatingPrompt again with 0 and this object.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import promo.RateUsState;

public final class SyncContinuation extends ContinuationImpl {
    public int count;
    public int index;
    public RateUsState batch;
    public Object result;
    public int label;
    public final RatingPromptEligibility owner;

    public SyncContinuation(RatingPromptEligibility ratingPromptEligibility, ContinuationImpl continuation) {
        super(continuation);
        this.owner = ratingPromptEligibility;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.shouldShowRatingPrompt(0, this);
    }
}
