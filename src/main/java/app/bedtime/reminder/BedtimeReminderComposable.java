/*
 * Composable content for a bedtime reminder editor fragment, held in one Function2 whose behaviour
 * is picked by the int given at construction. Value 0 wraps a new instance with value 1, bound to
 * the same fragment, and hands it to ThemeUtils.ThemedPreview. Any other value draws
 * ReminderScreens.ReminderScreen from the fragment's view model.
 */
package app.bedtime.reminder;

import app.theme3.ThemeUtils;
import com.dorbenor.app.ui.settings.reminder.BedtimeReminderEditorFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class BedtimeReminderComposable implements Function2 {
    /**
     * Picks the branch in invoke: 0 for the themed wrapper, and any other value for the screen
     * body.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BedtimeReminderEditorFragment f$0;

    public /* synthetic */ BedtimeReminderComposable(BedtimeReminderEditorFragment bedtimeReminderEditorFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = bedtimeReminderEditorFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // When the low two bits of the flags equal 2, the first argument is false and the
                // composer may skip; then skipToGroupEnd keeps the earlier output.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ThemeUtils.ThemedPreview(q1.g_2.d(494509900, new BedtimeReminderComposable(this.f$0, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Object viewModel = this.f$0.getViewModel();
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // The view model gives both the list state and the handler.
                    ReminderScreens.ReminderScreen(((ReminderEditorViewModel) viewModel).getUiState(), (ReminderEditorViewModel) viewModel, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
