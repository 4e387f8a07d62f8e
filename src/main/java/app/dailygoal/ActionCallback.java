/*
 * Binds a one-argument action to one goal item as a no-argument callback that passes the item to
 * the action and returns Unit.
 */
package app.dailygoal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionCallback implements Function0 {
    public final int kind;
    public final Function1 action;
    public final DailyGoalUiItem item;

    public ActionCallback(Function1 action, DailyGoalUiItem item, int kind) {
        this.kind = kind;
        this.action = action;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // SheetItemContent passes kind 0 for the primary action and 1 for the secondary; both
        // branches make the same call.
        switch (this.kind) {
            case 0:
                this.action.invoke(this.item);
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
