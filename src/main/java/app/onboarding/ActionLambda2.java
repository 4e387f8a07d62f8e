package app.onboarding;

import app.holder.ComposerUpdater;

import app.holder.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Index 0 shows MailingListSection, and any other index shows RatingStep.
 */
public final class ActionLambda2 implements Function2 {
    public final int index;
    public final ActionHandler owner;

    public ActionLambda2(ActionHandler actionHandler, int i, int i2) {
        this.index = i2;
        this.owner = actionHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composer = (r_2) obj;
        ((Integer) obj2).getClass();
        // Flags come from updateFlags(1), and the passed Integer is only null-checked.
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
