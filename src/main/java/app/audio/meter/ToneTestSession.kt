package app.audio.meter

import androidx.compose.material3.d2_2
import app.audio.AndroidAudioRecorder
import app.audio.AudioEngine
import app.audio.AudioRecorder
import audio.FilterType
import app.audio.FloatTransform
import app.audio.LevelMeter
import app.audio.SignalGenerator
import app.breath.SleepCalculator
import android.os.FileObserver as FileOperationObserver
import kotlinx.coroutines.Job

/**
 * Session holder for the tone test.
 */
class ToneTestSession(
    val audioRecorder: AudioRecorder,
    val toneGenerator: SignalGenerator,
    val tonePlayer: AudioEngine,
    val audioHelper: LevelMeter
) {

    val postCaptureFilterType: FloatTransform = FilterType.None

    var frequency = 0f
    var tolerance = 0f
    /** The tone frequency in Hz that the running test plays. */
    var toneFrequency = 0
    /** Hears the strength of each analysed frame while a test runs. */
    var frameListener: ((Float) -> Unit)? = null

    var onRecordingComplete: FileOperationObserver? = null
    var composeState: d2_2? = null
    var messagingHandle: SleepCalculator? = null
    var motionState: MotionState? = null

    var currentJob: Job? = null
    var tuning = false

    /**
     * Returns the session to its initial values, then stops recording and playback and cancels the
     * pending job. audioRecorder must be an AndroidAudioRecorder, or the cast throws.
     */
    fun reset() {
        frequency = 0f
        tolerance = 0f

        (audioRecorder as AndroidAudioRecorder).stopRecording()
        tonePlayer.stop()
        currentJob?.cancel()
        currentJob = null
        tuning = false
    }
}
