package dailygoals;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The daily goal list screen under the name that DailyGoalListFragment's content
 * (ComposeLambdaAdapter kind 22) calls, with the composer passed as compiled composables take it:
 * hands on to the goals screen, app.goals SegmentsScreen, which reads DailyGoalViewModel itself.
 */
public final class DailyGoalListScreen {
    private DailyGoalListScreen() {
    }

    public static void Content(Function0 onBack, Function1 onSelect, Composer composer, int changed) {
        app.goals.GoalsScreenKt.SegmentsScreen(onBack, onSelect, composer, changed);
    }
}
