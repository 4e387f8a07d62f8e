/*
 * Flow collector that routes values into BelmeniaViewModel by id. Id 0 wraps each Boolean in a
 * LowVolumeWarning and sends it on eventChannel. Any other id stores each ToneDataItem in the UI
 * state's toneData.
 */
package app.ui.dailywavescape;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import app.audio.meter.ToneDataItem;
import androidx.compose.runtime.MutableState;

public final class WarningCollector implements FlowCollector {
    public final int id;
    public final BelmeniaViewModel viewModel;

    public WarningCollector(BelmeniaViewModel belmeniaViewModel, int i) {
        this.id = i;
        this.viewModel = belmeniaViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.id) {
            case 0:
                this.viewModel.eventChannel.send(new LowVolumeWarning(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            default:
                ((MutableState) this.viewModel.uiStateHolder.toneData).setValue((ToneDataItem) obj);
                return Unit.INSTANCE;
        }
    }
}
