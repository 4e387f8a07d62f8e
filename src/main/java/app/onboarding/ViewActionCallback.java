/*
 * Click callback bound to an ActionHandler and a fixed index. Its invoke casts the handler to
 * OnboardingViewModel, runs one of its methods and returns Unit.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Indexes 0 to 3 all call onSkipClicked. Index 4 calls completeCurrentPage, and any other index
 * calls onVideoFinished.
 */
public final class ViewActionCallback implements Function0 {
    public final int index;
    public final ActionHandler target;

    public ViewActionCallback(ActionHandler actionHandler, int i) {
        this.index = i;
        this.target = actionHandler;
    }

    /**
     * Every branch casts first, because completeCurrentPage is not part of ActionHandler. Any
     * handler that is not an OnboardingViewModel therefore throws ClassCastException, whatever the
     * index.
     */
    @Override
    public final Object invoke() {
        ActionHandler actionHandler = this.target;
        switch (this.index) {
            case 0:
                ((OnboardingViewModel) actionHandler).onSkipClicked();
                return Unit.INSTANCE;
            case 1:
                ((OnboardingViewModel) actionHandler).onSkipClicked();
                return Unit.INSTANCE;
            case 2:
                ((OnboardingViewModel) actionHandler).onSkipClicked();
                return Unit.INSTANCE;
            case 3:
                ((OnboardingViewModel) actionHandler).onSkipClicked();
                return Unit.INSTANCE;
            case 4:
                ((OnboardingViewModel) actionHandler).completeCurrentPage();
                return Unit.INSTANCE;
            default:
                ((OnboardingViewModel) actionHandler).onVideoFinished();
                return Unit.INSTANCE;
        }
    }
}
