/*
 * Serves as a suspend callback whose work depends on a. Kind 0 calls a() on c when it receives
 * false. Kind 1 pushes an enabled flag into a track view model and its screen state. Any other
 * kind adds or removes the selected sound recording in the stored favorites.
 */
package androidx.compose.material3.internal

import androidx.compose.material3.ib_2
import com.caltevex.soundrecordings.SoundClassificationCategory
import com.dorbenor.app.analytics.AnalyticsEvents
import app.recording2.SoundRecordingsViewModel
import app.settings.SettingsStore
import app.track.TrackScreenState
import app.track.TrackViewModel

class v_2 : suspend (Any?) -> Unit {

    val a: Int
    val c: Any?
    val b: Boolean

    constructor(c: Any?, a: Int) {
        this.a = a
        this.c = c
        this.b = false
    }

    /**
     * This is the only constructor that sets b. The first one leaves b false, so a kind 2 built
     * through it can only remove.
     */
    constructor(c: SoundRecordingsViewModel, b: Boolean) {
        this.a = 2
        this.c = c
        this.b = b
    }

    override suspend fun invoke(value: Any?) {
        when (a) {
            0 -> if (!(value as Boolean)) (c as ib_2).a()
            1 -> {
                val enabled = value as Boolean
                val viewModel = c as TrackViewModel
                (viewModel.currentState() as? TrackScreenState)?.enabled?.value = enabled
                viewModel.isEnabled = enabled
            }
            else -> {
                val viewModel = c as SoundRecordingsViewModel
                // When no recording is selected, the call does nothing.
                val recordingId = viewModel.selectedRecordingId() ?: return
                val settings = viewModel.dependencies.settings as SettingsStore
                // The favorites are copied into a new set that is assigned back. For example,
                // favorites {x} with y selected and b true store {x, y}.
                val bookmarked = settings.soundRecordingsFavorites.toMutableSet()
                if (b) bookmarked.add(recordingId) else bookmarked.remove(recordingId)
                settings.soundRecordingsFavorites = bookmarked
                // Only bookmarking is logged, and removal writes the set without an analytics
                // event.
                if (b) {
                    viewModel.analytics.logSoundRecordingAction(
                        AnalyticsEvents.SoundRecordings.Action.Bookmark,
                        viewModel.selectedRecording()?.second as SoundClassificationCategory?,
                    )
                }
            }
        }
    }
}
