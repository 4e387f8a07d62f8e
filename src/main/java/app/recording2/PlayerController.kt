/*
 * Holds the recording loaded for playback, paired with its sound category, as a state flow that
 * readers observe. Construction launches two coroutines in GlobalScope. stopPlayback and
 * resetPlayer each run a block over the player on the main dispatcher and suspend until it ends.
 */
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
import app.database.SoundRecording
import com.caltevex.soundrecordings.SoundClassificationCategory
import kotlinx.coroutines.CoroutineScope

class PlayerController(
    @JvmField val player: PlayerHolder,
    private val soundRecordingsRepository: SoundRecordingRepository,
    @JvmField val context: Context,
    private val soundRecordingsStoreConfig: SoundFileNamer,
    val lifecycleProvider: SleepController

) {

    /**
     * Stays null until updateTrimRange stores a loaded pair; updateTrimRange is the only writer
     * shown.
     */
    val state: MutableStateFlow<Pair<SoundRecording, SoundClassificationCategory>?> =
        MutableStateFlow(null)

    /**
     * Starts during construction, so it is running as soon as the object exists.
     */
    private val playbackJob =
        GlobalScope.launch(block = RecordingSuspendLambda(this, null, 2))

    private val positionJob =
        GlobalScope.launch(block = RecordingSuspendLambda(this, null, 1))


    suspend fun stopPlayback() {
        withContext(Dispatchers.Main, RecordingPlaybackController(player, null, 2) as suspend CoroutineScope.() -> Any?)
    }

    suspend fun resetPlayer() {
        withContext(Dispatchers.Main, RecordingPlaybackController(player, null, 3) as suspend CoroutineScope.() -> Any?)
    }

    /**
     * A null id skips the repository and sets the state to null; otherwise the lookup's result is
     * stored in the state and returned.
     */
    suspend fun updateTrimRange(id: Long?): Pair<SoundRecording, SoundClassificationCategory>? {
        val recording = id?.let {
            soundRecordingsRepository.getRecordingWithCategory(it)
        }
        state.update {
            recording
        }
        return recording
    }
}
