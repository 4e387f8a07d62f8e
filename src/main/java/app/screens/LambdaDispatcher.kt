/*
 * Runs one of two screen callbacks chosen by kind and ignores its argument: kind 6 dismisses an
 * open bottom sheet on a loaded track screen or otherwise emits CloseTrack, and kind 25 shows a
 * hidden overlay or otherwise emits Exit; any other kind throws.
 */
package app.screens

import com.dorbenor.app.ui.track.TrackFragment
import com.dorbenor.app.ui.track.TrackUiState
import com.dorbenor.app.ui.belmenia.BelmeniaFragment
import track.CloseTrack
import track.TrackScreenLoaded
import belmenia.BelmeniaEvent

/**
 * A single-argument callback whose behaviour is selected by [kind]; [target] is the object the
 * selected callback works on.
 */
class LambdaDispatcher(val target: Any?, val kind: Int) : (Any?) -> Unit {

    /**
     * Secondary form taking kind first; extra is dropped, so only target and kind affect invoke.
     */
    constructor(kind: Int, target: Any?, extra: Any?) : this(target, kind)

    override fun invoke(arg: Any?) {
        return when (kind) {
            6 -> {
                val fragment = target as TrackFragment
                val viewModel = fragment.viewModel
                // With any screen state other than TrackScreenLoaded the call does nothing.
                if (viewModel.screenState as? TrackScreenLoaded != null) {
                    val current = viewModel.uiState.bottomSheet.value
                    val none = TrackUiState.BottomSheet.None
                    if (current != none) {
                        viewModel.showBottomSheet(none)
                    } else {
                        viewModel.events.tryEmit(CloseTrack)
                    }
                }
                Unit
            }
            25 -> {
                val fragment = target as BelmeniaFragment
                val viewModel = fragment.viewModel
                // A first call reveals the overlay; only a call made while it is already visible
                // emits Exit.
                if (!viewModel.playerState.isOverlayVisible) {
                    viewModel.setOverlayVisible(true)
                } else {
                    viewModel.events.tryEmit(BelmeniaEvent.Exit)
                }
                Unit
            }
            else -> throw IllegalArgumentException("No branch for kind $kind")
        }
    }
}
