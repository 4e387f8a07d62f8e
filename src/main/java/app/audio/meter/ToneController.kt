/*
 * Runs a tone test on a shared ToneTestSession. start plays a generated tone, feeds microphone
 * buffers to an analyzer and files each frame's strength under the latest meter level. stop tears
 * this down and logs the collected statistics. StrengthCollector writes lastIndex and creates
 * buckets, and the session's frameListener adds strengths to the bucket at that index. start does
 * nothing while session.tuning is set, and start sets that flag itself.
 */
package app.audio.meter

import app.audio.AndroidAudioRecorder
import app.audio.AudioRecorderConfig
import app.audio.LevelMeter
import app.audio.QueueItem
import app.audio.RecordingConfig
import app.audio.AudioConfig
import app.dsp.EnvelopeFilter
import app.storage.StorageHolder
import app.chart.ChartUtils
import app.breath.SleepCalculator
import com.caltevex.audio.model.AudioFormat
import com.caltevex.audio.model.Channels
import app.helpers.AppHelpers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.logging.AppLogger
import app.scope.AppScope
import state.ComposeFormState

class ToneController(
  val audioVisualProcessor: ToneTestSession,
  val audioHelper: LevelMeter,
  val toneFrequencyProvider: StorageHolder
) {

  val pool = ComposeFormState(12)

  var collectJob: Job? = null
  var onConfigChanged: ((ProgressSource) -> Unit)? = null
  var strengthBuckets: Array<PlaybackTiming?>? = null
  /**
   * -1 means no level has arrived yet. getOrNull then returns null, so frames before the first
   * level are not counted.
   */
  var lastIndex = -1
  /** The running test's readings (toneData) and the level of its tone, as the calibration screen reads them. */
  val meter: ToneTestSession get() = audioVisualProcessor
  val config: ToneTestSession get() = audioVisualProcessor

  fun start(config: ToneConfig) {
    val session = audioVisualProcessor
    if (session.tuning) return
    val styleParams = config.styleParams
    val dspProfile = config.dspProfile
    val decayParams = config.decayParams
    session.motionState = decayParams
    session.messagingHandle?.envelope?.target = decayParams
    onConfigChanged?.invoke(styleParams)

    // one bucket per level index
    val buckets = arrayOfNulls<PlaybackTiming>(101)
    // Levels must lie in 0..100, because StrengthCollector indexes this 101-slot array directly
    // and any other level throws.
    strengthBuckets = buckets
    val scope = AppScope.scope
    collectJob = scope.launch { StrengthCollector(this@ToneController, buckets).collectStrengths() }
    // Each frame adds its strength to ratio and counts one in durationMillis, so ratio divided by
    // durationMillis later gives the mean strength for that level.
    session.frameListener = { strength: Float ->
      strengthBuckets?.getOrNull(lastIndex)?.let { bucket ->
        bucket.ratio += strength
        bucket.durationMillis++
      }
    }

    val microphone = config.microphone
    val speaker = config.speaker
    val recordingFile = config.recordingFile
    // a provided frequency of 0 means "not set"; 18188 Hz is the default tone
    val toneFrequency = config.toneFrequency
      ?: toneFrequencyProvider.toneFrequency.invoke()?.takeIf { it != 0 }
      ?: 18188
    val sampleRate = config.sampleRate
    val recordingAudioSource = config.recordingAudioSource
    ToneSessionConfig(dspProfile, microphone, speaker, recordingFile, toneFrequency, sampleRate, recordingAudioSource)

    session.reset()
    session.audioHelper.setLevel(50)
    // falls back to the default sample rate of 48000 Hz
    val outputSampleRate = sampleRate ?: 48000
    session.tuning = true
    session.toneFrequency = toneFrequency
    val channelCount = dspProfile.spec.length
    val sampleRateF = outputSampleRate.toFloat()
    // From here on the frequency returned by createTone is used. session.toneFrequency keeps the
    // requested value, while session.frequency gets this one.
    val frequency = AppHelpers.createTone(toneFrequency.toDouble(), sampleRateF, 2048).frequency.toFloat()
    val channels = Channels.Mono
    val format = AudioConfig(outputSampleRate, frequency, channels, channelCount * 2, 2048)
    val filter = AppHelpers.createTone(frequency.toDouble(), sampleRateF, dspProfile.frameSize)
    val analyzer = SleepCalculator(sampleRateF, dspProfile, filter)
    session.messagingHandle = analyzer
    session.tonePlayer.setListener(QueueItem(session.toneGenerator.generate(format), speaker, 0))
    // Cancelling the previous observer first means only one observeLevels job runs for the
    // session.
    session.currentJob?.cancel()
    session.currentJob = scope.launch { session.observeLevels() }
    session.frequency = frequency
    // The envelope target set earlier went to the previous analyzer, and this new analyzer gets
    // the motion state here.
    analyzer.envelope.target = session.motionState

    val fileSink = if (recordingFile != null) RecordingConfig(recordingFile, toneFrequency) else null
    val recorderConfig = AudioRecorderConfig(
      outputSampleRate,
      dspProfile.frameSize * 4,
      channels,
      AudioFormat.PCM_FLOAT,
      microphone,
      recordingAudioSource,
      fileSink
    )
    val processorHandle = recorderConfig.createProcessor({ samples: FloatArray -> session.process(analyzer, samples) }, false)
    // Throws ClassCastException unless the recorder is an AndroidAudioRecorder. The callbacks are
    // set before start, so the first buffer already reaches the processor, and stopping closes it.
    val recorder = session.audioRecorder as AndroidAudioRecorder
    recorder.onStop = { processorHandle.close() }
    recorder.onBufferReady = processorHandle::process
    recorder.start(recorderConfig)
    decayParams.start()
  }

  fun stop() {
    val session = audioVisualProcessor
    // The motion state's job is cancelled before the state is dropped, so it stops running.
    session.motionState?.let { state ->
      state.job?.cancel()
      state.job = null
    }
    session.motionState = null
    session.messagingHandle?.envelope?.target = null
    session.frameListener = null
    session.reset()
    collectJob?.cancel()
    collectJob = null

    // logs the average strength and the share of samples per level
    strengthBuckets?.let { buckets ->
      val sb = StringBuilder()
      // For example, bucket 40 with ratio 1.5 over 3 frames and bucket 41 with ratio 0.2 over 1
      // frame give a total of 4 and log V=40,Avg=0.50,C=75.00%;V=41,Avg=0.20,C=25.00%.
      var total = 0L
      for (b in buckets) {
        total += b?.durationMillis ?: 0L
      }
      for ((i, b) in buckets.withIndex()) {
        b?.let { stat ->
          sb.append("V=" + i + "," + "Avg=" + ChartUtils.formatDecimals(2, (stat.ratio / stat.durationMillis).toFloat()) +
              ",C=" + ChartUtils.formatDecimals(2, stat.durationMillis.toFloat() / total * 100f) + "%" + ";")
        }
      }
      // Drops the separator after the last entry.
      if (sb.isNotEmpty()) sb.setLength(sb.length - 1)
      AppLogger.instance.log("ToneStrengthStats:$sb")
    }
  }
}
