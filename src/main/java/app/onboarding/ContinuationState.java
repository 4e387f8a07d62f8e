/*
 * Keeps the saved state of OnboardingViewModel.shouldSkipPage across suspensions. On resume it
 * stores the result, sets the top bit of label and calls shouldSkipPage again with this object,
 * which then continues from the saved label.
 */
package app.onboarding;


public final class ContinuationState extends lr.c_2 {
    public Object result;
    public int label;
    public final OnboardingViewModel owner;

    public ContinuationState(OnboardingViewModel onboardingViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = onboardingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.shouldSkipPage(null, this);
    }
}
