/*
 * Holds what is needed to redraw a bar chart for one sleep session: the chart data, its items, the
 * recording id, the selected sound category, a callback and the caller's changed flags. Invoking
 * it with a Composer and an Integer forwards all of these to ComposeScreens.barChart. The kind
 * field selects a switch branch, and both branches make the same call.
 */
package app.recording2;

import com.caltevex.soundrecordings.SoundClassificationCategory;

import java.util.List;

import app.theme3.AppDimens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CategoryLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ SoundClassificationCategory category;
    public final /* synthetic */ int changed;
    public final /* synthetic */ List items;
    public final /* synthetic */ long recordingId;
    public final /* synthetic */ Function1 state;
    public final /* synthetic */ SessionVolumeChartData stateModel;

    public CategoryLambda(SessionVolumeChartData data, List items, long recordingId, SoundClassificationCategory category, Function1 state, int changed, int kind) {
        this.kind = kind;
        AppDimens dimens = AppDimens.INSTANCE;
        this.stateModel = data;
        this.items = items;
        this.recordingId = recordingId;
        this.category = category;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                AppDimens dimens = AppDimens.INSTANCE;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                ((Integer) flags).intValue();

                // Bit 0 is forced on in the stored changed flags before they go through i1.b_2.D,
                // so the forwarded value can differ from what the caller passed; the flags
                // argument is only cast and unboxed, which throws if it is null or not an Integer.
                int maskedFlags = i1.b_2.D(this.changed | 1);
                ComposeScreens.barChart(this.stateModel, this.items, this.recordingId, this.category, this.state, composer2, maskedFlags);
                return Unit.INSTANCE;
            default:
                AppDimens dimens2 = AppDimens.INSTANCE;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
                ((Integer) flags).intValue();

                int changedFlags = i1.b_2.D(this.changed | 1);
                ComposeScreens.barChart(this.stateModel, this.items, this.recordingId, this.category, this.state, composer3, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
