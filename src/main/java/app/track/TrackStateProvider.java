/*
 * A zero-argument function that returns the current value of one of two state holders on
 * TrackScreenState, chosen by the variant fixed at construction. The value is read again on each
 * call and never cached.
 */
package app.track;

import com.dorbenor.app.ui.track.TrackUiState;

import kotlin.jvm.functions.Function0;

public final class TrackStateProvider implements Function0 {
    public final int variant;
    public final TrackScreenState viewModel;

    public TrackStateProvider(TrackScreenState viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 reads the rating state, anything else the bottom sheet.
        switch (this.variant) {
            case 0:
                // The cast throws ClassCastException if the holder carries a value of another
                // type.
                return (TrackUiState.AppRatingState) viewModel.getAppRatingState().getValue();
            default:
                return (TrackUiState.BottomSheet) viewModel.getBottomSheet().getValue();
        }
    }
}
