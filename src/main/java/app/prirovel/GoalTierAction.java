/*
 * Drives a two-step tap on a PersonalGoalItemView. A tap on a collapsed view only expands it. A
 * tap on an expanded view passes the stored tier to the view's selectionListener. Kind 0 and every
 * other kind run the same steps, so kind does not change the outcome.
 */
package app.prirovel;

import com.dorbenor.app.model.PersonalGoalTier;
import com.dorbenor.app.ui.log.personalisation.PersonalGoalItemView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GoalTierAction implements Function0 {
    public final int kind;
    public final PersonalGoalItemView view;
    public final PersonalGoalTier tier;

    public GoalTierAction(PersonalGoalItemView personalGoalItemView, PersonalGoalTier personalGoalTier, int kind) {
        this.kind = kind;
        this.view = personalGoalItemView;
        this.tier = personalGoalTier;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                int i = PersonalGoalItemView.DEFAULT_INDEX;
                PersonalGoalItemView personalGoalItemView = this.view;
                // Expansion is checked at call time, so the same action object expands the view on
                // one invoke and selects on the next.
                if (personalGoalItemView.isExpanded()) {
                    Function1 function1 = personalGoalItemView.selectionListener;
                    // With no listener set, a tap on an expanded view changes nothing.
                    if (function1 != null) {
                        function1.invoke(this.tier);
                    }
                } else {
                    personalGoalItemView.setExpanded(true);
                }
                // Unit is returned because Function0 must produce an object.
                return Unit.INSTANCE;
            }
            default: {
                int i = PersonalGoalItemView.DEFAULT_INDEX;
                PersonalGoalItemView personalGoalItemView = this.view;
                if (personalGoalItemView.isExpanded()) {
                    Function1 function1 = personalGoalItemView.selectionListener;
                    if (function1 != null) {
                        function1.invoke(this.tier);
                    }
                } else {
                    personalGoalItemView.setExpanded(true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
