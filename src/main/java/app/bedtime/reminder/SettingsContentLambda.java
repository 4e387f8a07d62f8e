/*
 * Composable content for a reminder host fragment in one Function2, branching on the int given at
 * construction. Value 0 wraps a new instance with value 1, bound to the same fragment, in
 * ThemeUtils.ThemedPreview. Any other value draws ReminderScreens.ReminderHostScreen from the view
 * model's uiState field and passes the view model as well.
 */
package app.bedtime.reminder;

import app.theme3.ThemeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class SettingsContentLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ReminderHostFragment f$0;

    public /* synthetic */ SettingsContentLambda(ReminderHostFragment reminderHostFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = reminderHostFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Flags whose low two bits equal 2 make the first argument false and let the
                // composer skip. In that case skipToGroupEnd reuses what was drawn before.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ThemeUtils.ThemedPreview(q1.g_2.d(1016450746, new SettingsContentLambda(this.f$0, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    ReminderHostFragment reminderHostFragment = this.f$0;
                    ReminderScreens.ReminderHostScreen(reminderHostFragment.getViewModel().uiState, reminderHostFragment.getViewModel(), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
