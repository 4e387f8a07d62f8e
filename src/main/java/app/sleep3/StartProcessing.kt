/*
 * Starts audio sleep processing for one night on the use case's processor. It builds a tracking
 * config from settings, resets segments, creates the DSP pipeline and routes each engine frame
 * into it, then assembles the audio graph config and starts the engine. After that it launches
 * coroutine jobs for input monitoring, segment collection, audio processing and scheduled sound
 * recordings, and marks the processor started last. Callers must be on the thread ThreadChecker
 * expects, pass a positive reference time and not have started the processor already.
 */
package app.sleep3

import app.audio.RecordingConfig as AudioFileWriter
import app.audio.SessionConfig as AudioGraphConfig
import app.audio.TonePlayerConfig as AudioInputConfig
import app.audio.AudioRecorderConfig as AudioStreamConfig
import app.chartmodel.SleepSegment
import debug.DebugFlags as BuildFlags
import app.logging.AppLogger
import app.playback.AudioSleepProcessor as AudioSleepProcessorImpl
import app.playback.SleepTrackingConfig
import app.scope.AppScope
import app.settings.SettingsStore
import app.threading.ThreadChecker
import com.caltevex.audio.model.AudioFormat
import com.caltevex.audio.model.Channels
import com.dorbenor.app.model.DevicePlacement
import java.io.File
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.launch

suspend fun NightTimeServiceUseCase.startProcessing(referenceStartTime: Long, recordingFile: File?) {
    val settingsStore = settings as SettingsStore
    val audioSleepProcessor = audioSleepProcessor
    // The tone runs for every placement except the mattress.
    val shouldEnableTone = settingsStore.devicePlacement != DevicePlacement.MATTRESS
    val shouldEnableSoundRecordings = soundRecordingsConfig.isEnabled
    val soundRecordingsInterval = lorsaZoDuration.getDurationIfEnabled()
    // A present interval becomes a Duration from its millis, for example 600000 gives 10 minutes;
    // without one the delay stored in settings is used.
    val totalSoundRecordingsDuration = soundRecordingsInterval?.millis?.milliseconds ?: settingsStore.soundRecordingsStartDelay

    val sleepTrackingConfig = SleepTrackingConfig(
        referenceDate = referenceStartTime,
        sampleRate = 48000,
        recordingFile = recordingFile,
        isToneEnabled = shouldEnableTone,
        isSoundRecordingsEnabled = shouldEnableSoundRecordings,
        soundRecordingsStartDelay = totalSoundRecordingsDuration,
    )

    val processor = audioSleepProcessor as AudioSleepProcessorImpl
    ThreadChecker.checkThread()
    // A second start throws IllegalArgumentException before any processor state changes.
    require(!processor.isStarted) { "Already started?!" }
    val referenceDate = sleepTrackingConfig.referenceDate
    // Zero or a negative reference time throws here.
    require(referenceDate > 0L) { "Reference date must be set when we start processing data, it's 0!" }

    val segments = processor.segments
    // Clearing drops segments left from an earlier night.
    segments.clear()
    // The night starts with an awake segment (event code 1)
    segments.add(SleepSegment(0.0, 1, 0, null, null, null, null, null, null))

    val dspProfile = processor.dspProfile
    val audioSourceProvider = processor.audioSourceProvider
    val audioEngine = processor.audioEngine
    ThreadChecker.checkThread()
    val dspPipeline = processor.createDspPipeline(sleepTrackingConfig)
    // The same pipeline instance is captured by the frame callback below.
    processor.dspPipeline = dspPipeline
    val sampleRate = sleepTrackingConfig.sampleRate
    if (sleepTrackingConfig.isSoundRecordingsEnabled) {
        // Without sound recordings the recorder field is left as it was.
        processor.soundRecorder = processor.soundRecorderFactory(sampleRate, referenceDate)
    }
    // Each frame from the engine goes to processFrame with this pipeline and config.
    audioEngine.setOnStateChanged { frame -> processor.processFrame(dspPipeline, sleepTrackingConfig, frame) }

    // Fall back to the default audio source when none is configured
    val audioSource = audioSourceProvider.frequency() ?: 18188
    // No recording file means no writer, and null goes into the stream config.
    val fileWriter = sleepTrackingConfig.recordingFile?.let { AudioFileWriter(it, audioSource) }
    // Buffer size is given in bytes of 32-bit float samples
    val streamConfig = AudioStreamConfig(
        sampleRate,
        dspProfile.b * 4,
        Channels.Mono,
        AudioFormat.PCM_FLOAT,
        null,
        null,
        fileWriter,
    )
    // The single input reuses streamConfig, whose buffer is b times 4 bytes, for example b of 1024
    // gives 4096, and the profile's frame size.
    val inputs = listOf(AudioInputConfig(audioSource, streamConfig, dspProfile.frameSize))
    val graphConfig = AudioGraphConfig(streamConfig, inputs)

    if (BuildFlags.loggingEnabled) {
        AppLogger.tag("AudioSleepProcessor")
        // runCatching turns a failing toString into a fallback message instead of an exception.
        AppLogger.debug(runCatching { graphConfig.toString() }.getOrElse { "Unable to execute msg(), $it" })
    }
    if (BuildFlags.loggingEnabled) {
        AppLogger.tag("AudioSleepProcessor")
        AppLogger.debug(runCatching { dspPipeline.describe() }.getOrElse { "Unable to execute msg(), $it" })
    }

    val currentAudioSource = audioSourceProvider.frequency()
    // frequency() is read again; a null result also differs from 0, so the monitor job is launched
    // then too.
    if (currentAudioSource != 0) {
        // The previous monitor job is cancelled before it is replaced, so two do not run at once.
        processor.rawAudioJob?.cancel()
        processor.rawAudioJob = AppScope.scope.launch { processor.monitorAudioInput(graphConfig) }
    }
    // The engine starts only after the graph config is complete and the frame callback is set.
    audioEngine.start(graphConfig)

    processor.segmentsJob?.cancel()
    val scope = AppScope.scope
    processor.segmentsJob = scope.launch { processor.collectSegments() }
    processor.processingJob?.cancel()
    // Processing runs on the single-thread dispatcher; the other jobs use the scope's own context.
    processor.processingJob = scope.launch(ThreadChecker.singleThreadDispatcher) { processor.processAudio() }
    processor.soundRecordingsJob = scope.launch { processor.scheduleSoundRecordings(sleepTrackingConfig) }
    // Set last, so a throw in any step above leaves isStarted false.
    processor.isStarted = true
}
