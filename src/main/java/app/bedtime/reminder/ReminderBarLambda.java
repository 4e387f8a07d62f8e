/*
 * Composable lambda over a selectable list state and a reminder event handler, with two behaviours
 * fixed by the constructor used. The two-argument constructor sets selector 0, which draws action
 * bar content: a delete button while selection is enabled, otherwise a divider. The three-argument
 * constructor sets selector 1, which draws ReminderScreens.ReminderScreen from the same state and
 * handler.
 */
package app.bedtime.reminder;

import app.ui.selection.SelectableListState;
import app.ui.dailywavescape.BelmeniaActionLambda;
import com.dorbenor.ui.bar.ActionBarButtons;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ReminderBarLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ SelectableListState f$0;
    public final /* synthetic */ ReminderEventHandler f$1;

    public /* synthetic */ ReminderBarLambda(SelectableListState composeFormState, ReminderEventHandler reminderEventHandler) {
        this.$r8$classId = 0;
        ActionBarButtons actionBarButtons = ActionBarButtons.INSTANCE;
        this.f$0 = composeFormState;
        this.f$1 = reminderEventHandler;
    }

    public /* synthetic */ ReminderBarLambda(SelectableListState composeFormState, ReminderEventHandler reminderEventHandler, int i) {
        // The int parameter only tells this constructor apart from the other one; its value is not
        // stored, and the selector is always 1.
        this.$r8$classId = 1;
        this.f$0 = composeFormState;
        this.f$1 = reminderEventHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit2 = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // An enabled selection mode shows a delete button; otherwise only a divider is drawn.
                    SelectableListState.Selection selection = this.f$0.getSelection();
                    if (selection.getEnabled()) {
                        // Each branch opens a replace group with its own key, and the shared
                        // endReplaceGroup closes whichever one was opened. Moving between the
                        // button and the divider therefore replaces that slot's content.
                        composer.startReplaceGroup(1559407414);
                        ReminderEventHandler reminderEventHandler = this.f$1;
                        // changedInstance compares the handler with the one from the previous
                        // composition, so a new handler instance forces a new callback.
                        boolean changed = composer.changedInstance(reminderEventHandler);
                        Object remembered = composer.rememberedValue();
                        // The callback is rebuilt and stored with h0 only when the handler changed
                        // or K() returned Composer.Empty; otherwise the stored one is reused.
                        if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            remembered = new BelmeniaActionLambda(reminderEventHandler, 17);
                            composer.updateRememberedValue(remembered);
                        }
                        ActionBarButtons.INSTANCE.DeleteButton((Function0) remembered, composer, 0);
                    } else {
                        composer.startReplaceGroup(1559408884);
                        ActionBarButtons.INSTANCE.Divider(composer, 0);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit2;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // This branch has no skip check and always draws the screen, passing i1.b_2.D(1)
                // as the flags argument.
                ReminderScreens.ReminderScreen(this.f$0, this.f$1, composer2, i1.b_2.D(1));
                return unit2;
        }
    }
}
