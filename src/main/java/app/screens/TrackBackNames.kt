package app.screens

import app.track.TrackScreenState
import app.track.TrackStateHolder
import app.track.TrackViewModel
import com.dorbenor.app.ui.track.TrackUiState

/*
 * The names under which the Track tab's back handling (kind 6) reads the view model.
 */

internal val TrackViewModel.screenState: TrackStateHolder get() = getUiState()

/** The loaded state; back is handled only once it is there. */
internal val TrackViewModel.uiState: TrackScreenState get() = getLoadedState()

internal fun TrackViewModel.showBottomSheet(sheet: TrackUiState.BottomSheet) = setBottomSheet(sheet)

/** The view model's one-off events, which the fragment observes. */
internal val TrackViewModel.events: TrackEvents get() = TrackEvents(this)

internal class TrackEvents(private val viewModel: TrackViewModel) {
    fun tryEmit(event: Any): Boolean {
        viewModel.debounceHelper.post(event)
        return true
    }
}
