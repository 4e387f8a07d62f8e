/*
 * Drives a calibration screen: it fills a shared BarState, builds a test tone for the chosen mode
 * and hands it to the playback engine, or starts the Belmenia tone controller. Setup reads
 * hardware routes, the stored tone frequency and the native sample rate, applies volume levels,
 * and starts a collection loop that averages meter readings into the state. The controller's
 * config-change callback re-runs mode selection. Lifecycle pause stops both the player and the
 * controller, while stop halts only the player.
 */
package calibration

import android.media.AudioManager
import android.media.AudioTrack
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.NotificationPermissionHelper
import app.audio.AudioConfig
import app.audio.AudioEngine as PlaybackController
import app.audio.QueueItem
import app.audio.SignalGenerator
import app.audio.meter.ToneConfig
import app.audio.meter.ToneController
import app.hardware.AudioRoutesProvider
import app.flow2.Lifecycle as ScreenLifecycleListener
import app.messages.MessageDispatcher
import app.settings.SettingsStore
import app.logging.AppLogger
import com.motionscape.belmenia.BelmeniaStyle
import com.caltevex.audio.model.AudioFormat
import com.caltevex.audio.model.Channels
import com.dorbenor.app.ui.profile.calibration.CalibrationAudioType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.IOException

class CalibrationViewModel @Throws(IOException::class) constructor(
    settings: SettingsStore,
    getHwAudioDetailsUseCase: AudioRoutesProvider,
    val tonePlayer: PlaybackController,
    private val toneGenerator: SignalGenerator,
    val belmeniaManager: ToneController,
    private val permissionsHelper: NotificationPermissionHelper,
    private val debugMessaging: MessageDispatcher
) : ViewModel(), CalibrationScreenModel, ScreenLifecycleListener {
    /**
     * Holds only the loop started by the Belmenia branch, so that branch can cancel its previous
     * loop.
     */
    private var calibrationJob: Job? = null
    val state : BarState = BarState()
    /**
     * Emptied each time Belmenia mode is applied.
     */
    val collected = LinkedHashSet<Any>()
    init {
        state.hwAudioDetails.value = getHwAudioDetailsUseCase()
        state.rangeA.value = 1.0f
        val frequencies = state.frequencies
        // indexOf returns -1 when the stored frequency is absent, which takeIf turns into null.
        val frequencyIndex = frequencies.indexOf(settings.toneFrequency).takeIf { it >= 0 }
        // Unknown stored frequency falls back to the last entry
        state.frequencyIndex.value = frequencyIndex ?: (frequencies.size - 1)
        val nativeSampleRate = AudioTrack.getNativeOutputSampleRate(AudioManager.STREAM_MUSIC)
        val nativeSampleRateString =
            getHwAudioDetailsUseCase.audioManager.getProperty("android.media.property.OUTPUT_SAMPLE_RATE")
        AppLogger.d("Native Sample Rate for this device's primary output stream: " +
                "$nativeSampleRateString Hz (also $nativeSampleRate)")
        // A null property falls back to 44100.
        state.sampleRate.value = nativeSampleRateString?.toInt() ?: 44100
        // Uses the default flags of 3, so both ranges come from state, with rangeA just set to
        // 1.0.
        updateToneLevels(this)
        // Every controller config change rebuilds the tone from the current state.
        belmeniaManager.onConfigChanged = {
            applyCalibrationMode()
        }
        // This launch is not stored in calibrationJob, so selecting Belmenia starts a further
        // loop instead of replacing this one.
        viewModelScope.launch { calibrationLoop() }
    }

    fun applyCalibrationMode(
        viewModel: CalibrationViewModel = this
    ) {
        val mode = viewModel.state.mode.value
        val device = viewModel.state.device.value
        val speaker = viewModel.state.speaker.value
        // The selected entry of the frequency list; it feeds only the Belmenia ToneConfig.
        val ms = viewModel.state.frequencies[viewModel.state.frequencyIndex.value]
        val tone = when (mode) {
            CalibrationAudioType.Mono -> {
                val format = AudioFormat.PCM_FLOAT
                viewModel.toneGenerator.generate(
                    AudioConfig(48000, 200.0f, Channels.Mono, 2048, 2028)
                )
            }
            // Right and Left differ only in order: Right passes the 0.0 config first and the 200.0
            // config second, while Left swaps them.
            CalibrationAudioType.Right -> {
                val format = AudioFormat.PCM_FLOAT
                viewModel.toneGenerator.generatePair(
                    AudioConfig(48000, 0.0f, Channels.Mono, 2048, 2028),
                    AudioConfig(48000, 200.0f, Channels.Mono, 2048, 2028)
                )
            }
            CalibrationAudioType.Left -> {
                val format = AudioFormat.PCM_FLOAT
                viewModel.toneGenerator.generatePair(
                    AudioConfig(48000, 200.0f, Channels.Mono, 2048, 2028),
                    AudioConfig(48000, 0.0f, Channels.Mono, 2048, 2028)
                )
            }
            // The second config doubles the first value, 2 × 200.0 = 400.0.
            CalibrationAudioType.Mic -> {
                val format = AudioFormat.PCM_FLOAT
                viewModel.toneGenerator.generatePair(
                    AudioConfig(48000, 200.0f, Channels.Mono, 2048, 2028),
                    AudioConfig(48000, 2 * 200.0f, Channels.Mono, 2048, 2028)
                )
            }
            CalibrationAudioType.Belmenia -> {
                viewModel.collected.clear()
                // The previous Belmenia loop is cancelled first, so repeated selection keeps just
                // one loop from this path.
                viewModel.calibrationJob?.cancel()
                viewModel.calibrationJob = viewModel.viewModelScope.launch { viewModel.calibrationLoop() }
                // A failure to start is logged and shown as a message instead of being thrown, and
                // the tone level below is still read.
                try {
                    viewModel.belmeniaManager.start(
                        ToneConfig(
                            BelmeniaStyle.RING,
                            speaker,
                            device,
                            null,
                            ms,
                            viewModel.state.sampleRates[viewModel.state.sampleRateIndex.value],
                            audioSourceIds[viewModel.state.audioSource.value],
                        )
                    )
                } catch (e: Throwable) {
                    AppLogger.e(e)
                    viewModel.debugMessaging.showMessage(
                        "Error:" + e.message)
                }
                viewModel.state.tone.value = viewModel.belmeniaManager.config.level
                // Returning here skips the player queue update, which only the generated tones
                // use.
                return
            }
        }
        // Reached only by the Mono, Right, Left and Mic branches.
        viewModel.state.tone.value = tone.frequency
        viewModel.tonePlayer.setListener(QueueItem(tone, device, 0))
    }

    fun startCalibrationJob() {
        // Each call starts a further loop on the main dispatcher and keeps no handle to cancel it.
        viewModelScope.launch(Dispatchers.Main) { calibrationLoop() }
    }

    override fun onStop() {
        tonePlayer.stop()
    }

    override fun onPause() {
        tonePlayer.stop()
        belmeniaManager.stop()
    }

    override fun onResume() {}

    companion object {
        /**
         * Maps source names to integer ids; VOICE_PERFORMANCE is present only on Android Q and
         * later.
         */
        val audioSourceIds: Map<String, Int> = buildMap {
            put("UNPROCESSED", 9)
            put("DEFAULT", 0)
            put("MIC", 1)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put("VOICE_PERFORMANCE", 10)
            }
        }
    }
}

/**
 * Sets left and right player volume from a level (rangeA) and a balance (rangeB, -1 to 1). Flag
 * bit 1 takes rangeA from state instead of t1, bit 2 takes rangeB from state instead of t2, so the
 * default flags of 3 ignore both arguments. Example, rangeB = 0.5: ah = 0.75, al = 0.25, ak = 0.5,
 * giving volumes 0.125 and 0.375 times rangeA. At rangeB = 0 both sides get 0.5; at -1 they get
 * 0.5 and 0.
 */
fun updateToneLevels(
    viewModel: CalibrationViewModel,
    t1: Float = viewModel.state.rangeA.value,
    t2: Float = viewModel.state.rangeB.value,
    flags: Int = 3
) {
    val rangeA = if ((flags and 1) != 0) viewModel.state.rangeA.value else t1
    val rangeB = if ((flags and 2) != 0) viewModel.state.rangeB.value else t2
    val playback = viewModel.tonePlayer
    val state = viewModel.state
    val ah: Float = (0.5f * (rangeB + 1.0f))
    val al: Float = 1.0f - ah
    // Centred balance keeps full weight; any other balance halves both sides.
    val ak: Float = if (rangeB == 0.0f) {
        1.0f
    } else {
        0.5f
    }
    val am: Float = al * ak
    val an: Float = ah * ak
    playback.setVolume(
        rangeA * am,
        rangeA * an,
        -1
    )
    state.rangeA.value = rangeA
    state.rangeB.value = rangeB
    // Measured after setVolume, so the pair reflects the new volumes.
    state.pair = playback.measure(0)
    // Only the two extreme balances change the index; other values leave it as it was.
    when {
        state.rangeB.value == -1.0f -> state.index.value = 0
        state.rangeB.value == 1.0f -> state.index.value = 1
    }
}
