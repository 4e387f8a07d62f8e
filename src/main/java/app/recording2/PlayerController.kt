package app.recording2

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.flow2.SleepController
import app.charts.SoundRecordingRepository
import app.recording.SoundFileNamer
import kotlin.Pair

class PlayerController(
    private val player: PlayerHolder,
    private val soundRecordingsRepository: SoundRecordingRepository,
    private val context: Context,
    private val soundRecordingsStoreConfig: SoundFileNamer,
    private val lifecycleProvider: SleepController

) {

    /**
     * Holds the recording last loaded by updateTrimRange; null before any load or after a null id.
     */
    private val state: MutableStateFlow<Pair<*, *>?> =
        MutableStateFlow(null)

    /**
     * Launched in GlobalScope when the controller is constructed, so it is not tied to any
     * caller's scope.
     */
    private val playbackJob =
        GlobalScope.launch(block = RecordingSuspendLambda(this, null, 2))

    private val positionJob =
        GlobalScope.launch(block = RecordingSuspendLambda(this, null, 1))


    suspend fun stopPlayback() {
        // Player calls are switched to the main thread before touching the player.
        withContext(Dispatchers.Main, RecordingPlaybackController(player, null, 2))
    }

    suspend fun resetPlayer() {
        withContext(Dispatchers.Main, RecordingPlaybackController(player, null, 3))
    }

    /**
     * A null id skips the repository, clears the state and returns null.
     */
    suspend fun updateTrimRange(id: Long?): Pair<*, *>? {
        val recording = id?.let {
            soundRecordingsRepository.getRecordingWithCategory(it)
        }
        state.update {
            recording
        }
        return recording
    }
}
