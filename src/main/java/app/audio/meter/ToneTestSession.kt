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
import app.threading.ThreadChecker
import app.dsp.Buffer2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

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

    /** One reading per analysed frame while a test runs; ToneDataItem(7) until the first. */
    val toneData = MutableStateFlow(ToneDataItem(7))
    /** The level the calibration screen shows for the playing tone: its frequency in Hz. */
    val level: Float get() = frequency

    var currentJob: Job? = null
    var tuning = false

    /** While the test runs, the tone plays at the volume of the level meter's latest level (0..100). */
    suspend fun observeLevels() {
        audioHelper.flow.collect { level ->
            val volume = level / 100f
            tonePlayer.setVolume(volume, volume, 0)
        }
    }

    /**
     * Analyses one recorded frame on the analysis thread: the tone's power goes to frameListener and the
     * movement around the tone to the motion state.
     */
    fun process(analyzer: SleepCalculator, samples: FloatArray) {
        ThreadChecker.singleThreadDispatcher.executor.execute {
            analyzer.filterLow.processFrame(samples, analyzer.bufferSize)
            analyzer.filterHigh.processFrame(samples, analyzer.bufferSize)
            val tone = analyzer.filterLow.computeTone()
            analyzer.envelope.track(analyzer.filterHigh.peakFrequencies, tone.power, System.currentTimeMillis())
            frameListener?.invoke(tone.power)
            toneData.value = ToneDataItem(motionState?.peak ?: 0f, tone.power, Buffer2(tone.level.toInt(), tone.energy))
        }
    }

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
