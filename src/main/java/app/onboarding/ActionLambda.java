/*
 * Composable lambda that draws one onboarding step, chosen by a fixed index, from a UI state and
 * the ActionHandler that receives the step's events. Each invoke passes the same state and handler
 * to the chosen OnboardingScreens function, together with the flags from
 * ComposerUpdater.updateFlags(1).
 */
package app.onboarding;

import app.holder.ComposerUpdater;
import app.onboarding.model.OnboardingUiState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final int index;
    public final ActionHandler owner;
    public final OnboardingUiState viewModel;

    public ActionLambda(OnboardingUiState onboardingUiState, ActionHandler actionHandler, int i, int i2) {
        this.index = i2;
        this.viewModel = onboardingUiState;
        this.owner = actionHandler;
    }

    /**
     * Expects a Composer and a non-null Integer. The Integer's value is ignored, and a null would
     * throw on the getClass check.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iD0 = ComposerUpdater.updateFlags(1);
        OnboardingUiState onboardingUiState = this.viewModel;
        ActionHandler actionHandler = this.owner;
        // Index 0 draws AgeStep, 1 GoalStep, 2 NameStep, 3 WelcomeStep and 4 VideoStep, and any
        // other index draws the whole OnboardingPager.
        switch (this.index) {
            case 0:
                OnboardingScreens.AgeStep(onboardingUiState, actionHandler, composer, iD0);
                return Unit.INSTANCE;
            case 1:
                OnboardingScreens.GoalStep(onboardingUiState, actionHandler, composer, iD0);
                return Unit.INSTANCE;
            case 2:
                OnboardingScreens.NameStep(onboardingUiState, actionHandler, composer, iD0);
                return Unit.INSTANCE;
            case 3:
                OnboardingScreens.WelcomeStep(onboardingUiState, actionHandler, composer, iD0);
                return Unit.INSTANCE;
            case 4:
                OnboardingScreens.VideoStep(onboardingUiState, actionHandler, composer, iD0);
                return Unit.INSTANCE;
            default:
                OnboardingScreens.OnboardingPager(onboardingUiState, actionHandler, composer, iD0);
                return Unit.INSTANCE;
        }
    }
}
