/*
 * Composable lambda for the onboarding sections that need only the ActionHandler. Index 0 draws
 * MailingListSection, and any other index draws RatingStep.
 */
package app.onboarding;

import app.holder.ComposerUpdater;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionLambda2 implements Function2 {
    public final int index;
    public final ActionHandler owner;

    public ActionLambda2(ActionHandler actionHandler, int i, int i2) {
        this.index = i2;
        this.owner = actionHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the Composer is used. The second argument must be a non-null Integer, checked by
        // the cast and getClass, and the flags passed on come from ComposerUpdater.updateFlags(1).
        int iD0 = ComposerUpdater.updateFlags(1);
        ActionHandler actionHandler = this.owner;
        switch (this.index) {
            case 0:
                OnboardingScreens.MailingListSection(actionHandler, composer, iD0);
                return Unit.INSTANCE;
            default:
                OnboardingScreens.RatingStep(actionHandler, composer, iD0);
                return Unit.INSTANCE;
        }
    }
}
