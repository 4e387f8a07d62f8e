/*
 * Carries RatingPromptEligibility.checkRatingPrompt across suspensions, with a session slot of
 * that same type, the resumed result and label. On resume it sets label's sign bit and re-enters
 * checkRatingPrompt with itself.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteContinuation extends ContinuationImpl {
    public RatingPromptEligibility session;
    public Object result;
    public int label;
    public final RatingPromptEligibility owner;

    public DeleteContinuation(RatingPromptEligibility ratingPromptEligibility, ContinuationImpl continuation) {
        super(continuation);
        this.owner = ratingPromptEligibility;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkRatingPrompt(this);
    }
}
