/*
 * Adapts a recording screen call to a two-argument function: it captures a sleep session and the
 * recordings view model, and when invoked with a Compose Composer and an Integer it calls
 * ComposeScreens.recordingsScreen with them. The changed field picks a switch branch, and both
 * branches make the same call.
 */
package app.recording2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.database.SleepSession;
import app.theme3.AppDimens;

public final class ActionLambda implements Function2 {
    public final /* synthetic */ int changed;
    public final /* synthetic */ RecordingsViewModel args;
    public final /* synthetic */ SleepSession recording;

    public ActionLambda(SleepSession recording, RecordingsViewModel viewModel, int format, int flags) {
        this.changed = flags;
        var dimens = AppDimens.INSTANCE;
        this.recording = recording;
        this.args = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.changed) {
            case 0:
                AppDimens dimens = AppDimens.INSTANCE;
                androidx.compose.runtime.Composer comp1 = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).getClass();
                // The forwarded flags come from i1.b_2.D(1), not from p2 or the changed field, so
                // p2 only has to be a non-null Integer; anything else throws at the cast.
                int comebacks = i1.b_2.D(1);
                ComposeScreens.recordingsScreen(this.recording, this.args, comp1, comebacks);
                return Unit.INSTANCE;
            default:
                AppDimens dimens2 = AppDimens.INSTANCE;
                androidx.compose.runtime.Composer comp2 = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).getClass();
                int comebacks2 = i1.b_2.D(1);
                ComposeScreens.recordingsScreen(this.recording, this.args, comp2, comebacks2);
                return Unit.INSTANCE;
        }
    }
}
