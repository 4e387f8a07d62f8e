/*
 * Runs one of six view-model actions, chosen by variant: 0 deletes the player's recording, 1 and 2
 * are collectors started from the view model's init, 3 moves to the next playlist entry, 4 pauses,
 * and any other value (5 from onStopClick) resets the player. All state it touches is reached
 * through the view model via with(viewModel): repository, player controller, analytics, uiState
 * and selectedRecordings. Each instance is built, run once and dropped. Variants 1 and 2 suspend
 * until their coroutine is cancelled, and the others finish after one step.
 */
package app.recording2

import androidx.media3.common.Player
import app.util.combineToPair
import com.dorbenor.app.analytics.AnalyticsEvents.SoundRecordings.Action
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class RecordingActionCoroutine(private val variant: Int, private val viewModel: SoundRecordingsViewModel) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun run() {
        with(viewModel) {
            when (variant) {
                0 -> {
                    // Without a recording in the player, nothing is deleted and the player is left
                    // alone.
                    val recordingId = getSelectedRecordingId() ?: return
                    soundRecordingRepository.deleteSoundRecording(recordingId)
                    // The deleted clip leaves the player, and its card with it (a null id clears the player).
                    filePlayer.updateTrimRange(null)
                }

                1 -> {
                    // filterNotNull holds this back until a playlist has been loaded, so
                    // loadRecordingState always gets a selection with a session.
                    combineToPair(selectedRecordings.filterNotNull(), filePlayer.state)
                        .flatMapLatest { (selection, playerState) ->
                            val recordingId = playerState?.first?.id
                            // With no recording in the player, flatMapLatest still cancels the
                            // previous observation, so uiState keeps what was last loaded.
                            if (recordingId == null) {
                                emptyFlow()
                            } else {
                                // Each new selection or player state restarts the observation, and
                                // collectLatest abandons a waveform load that is still running
                                // when a newer value arrives.
                                soundRecordingRepository.observeRecording(recordingId)
                                    .filterNotNull()
                                    .map { recording -> recording to selection }
                            }
                        }
                        .collectLatest { (recording, selection) ->
                            loadRecordingState(recording, selection, uiState.value.isPlaying)
                        }
                }

                2 -> {
                    // The Media3 Player under the controller, whose listener feeds the flow below.
                    val exoPlayer = filePlayer.player.player
                    // Follows the player's playing state and publishes its progress
                    callbackFlow {
                        val listener = object : Player.Listener {
                            override fun onIsPlayingChanged(isPlaying: Boolean) {
                                // Position and duration are sampled only when playing starts or
                                // stops, not continuously.
                                trySend(isPlaying)
                            }
                        }
                        exoPlayer.addListener(listener)
                        // The listener stays registered until the collecting coroutine, in
                        // viewModelScope, is cancelled.
                        awaitClose { exoPlayer.removeListener(listener) }
                    }
                        .distinctUntilChanged()
                        .flatMapLatest { isPlaying ->
                            flowOf(Triple(isPlaying, exoPlayer.currentPosition, exoPlayer.duration))
                        }
                        .collectLatest { (isPlaying, position, duration) ->
                            uiState.update {
                                // Only the playback fields change, and loadRecordingState keeps
                                // the rest.
                                it.copy(
                                    isPlaying = isPlaying,
                                    currentPosition = position,
                                    duration = duration,
                                )
                            }
                        }
                }

                3 -> {
                    val selected = selectedRecordings.value ?: return
                    val ids = selected.ids
                    // With ids [a, b, c], index 1 loads c and index 2 resets. An empty list
                    // (lastIndex -1, index -1) resets too, and an unlisted current recording
                    // (index -1) loads a.
                    if (currentRecordingIndex >= ids.lastIndex) {
                        filePlayer.resetPlayer()
                        return
                    }
                    // Nothing is logged if the controller returns no recording.
                    val state = filePlayer.updateTrimRange(ids[currentRecordingIndex + 1]) ?: return
                    analytics.logSoundRecordingPlayed(
                        Action.Start,
                        state.second
                    )
                }

                4 -> {
                    val mediaPlayer = filePlayer.player
                    // The pause is made on the main thread, and the analytics call after it runs
                    // on the caller's context.
                    withContext(Dispatchers.Main) {
                        mediaPlayer.player.pause()
                    }
                    analytics.logSoundRecordingPlayed(
                        Action.Pause,
                        getSelectedRecording()?.second
                    )
                }

                else -> {
                    // Action.Resume is logged with the category of whatever is selected after the
                    // reset.
                    filePlayer.resetPlayer()
                    analytics.logSoundRecordingPlayed(
                        Action.Resume,
                        getSelectedRecording()?.second
                    )
                }
            }
        }
    }
}
