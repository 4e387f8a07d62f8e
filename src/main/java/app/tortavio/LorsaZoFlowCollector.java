/*
 * Flow collector bound to a LorsaZoViewModel2: in mode 0 each emitted value, whatever it is, asks
 * the view model's events for a RefreshAction. In other modes each value must be a
 * LorsaZoPlayerState.
 */
package app.tortavio;

import app.alarm4.LorsaZoPlayerState;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class LorsaZoFlowCollector implements FlowCollector {
    public final int mode;
    public final LorsaZoViewModel2 viewModel;

    public LorsaZoFlowCollector(LorsaZoViewModel2 viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        switch(this.mode) {
            case 0:
                // The emitted value is not read here and tryEmit's result is ignored, so this
                // branch returns without suspending.
                this.viewModel.getEvents().tryEmit(RefreshAction.INSTANCE);
                return Unit.INSTANCE;
            default:
                // A value of any other type makes this cast throw ClassCastException.
                LorsaZoPlayerState state = (LorsaZoPlayerState)value;
                // Mode 1 mirrors the player's playing flag into initialized on every emission.
                this.viewModel.getUiState().initialized.setValue(state.getPlaying());
                return Unit.INSTANCE;
        }
    }
}
