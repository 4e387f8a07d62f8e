/*
 * Compose content for OnboardingActivity, built in two layers. Index 0 wraps an index-1 instance
 * in ThemeUtils.ThemedPreview. Index 1 draws OnboardingPager from the activity's view model,
 * passing its uiState and the view model itself as the event handler.
 */
package app.onboarding;

import app.theme3.ThemeUtils;

import com.dorbenor.app.ui.onboarding.OnboardingActivity;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnboardingContentLambda implements Function2 {
    public final OnboardingActivity activity;
    public final int index;

    public OnboardingContentLambda(OnboardingActivity onboardingActivity, int i) {
        this.index = i;
        this.activity = onboardingActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = (Integer) obj2;
        OnboardingActivity onboardingActivity = this.activity;
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                // The first argument is false only when the low two bits of the flags equal 2. For
                // example, flags 2 give (false, 0) and let the Composer skip to the group end,
                // while flags 3 give (true, 1).
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ThemeUtils.ThemedPreview(q1.g_2.d(-1052704739, new OnboardingContentLambda(onboardingActivity, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    OnboardingScreens.OnboardingPager(onboardingActivity.getViewModel().uiState, onboardingActivity.getViewModel(), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
