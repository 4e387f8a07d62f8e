/*
 * Turns timestamped microphone payloads into a sleep measurement every 30 seconds. After a
 * configured time it also does sound level analysis, sound classification and saved recordings.
 * createCalculator builds a SleepCalculator whose report listener reads the orientation tracker's
 * sample and rotation histories; processPayload runs each payload through that calculator's
 * filters, trackers and breath detectors and then calls the listener. The sound half of
 * processPayload runs only from minTimestamp onward and only with a sound frame processor; it
 * fills the volume history that the listener's segment closing reads. Reports are stored in
 * results and also pass through an unlimited channel to segmentListener by way of collectSegments,
 * while stopAndReset clears the listeners before it drops the calculator and cancels the jobs.
 */
package app.playback

import app.flow2.SleepController as AppLifecycleProvider
import audiodata.InputGain
import audio.AudioTime as SampleTime
import audio.AudioPcmBuffer as Samples
import app.audio.AudioController as AudioEngine
import app.audio.LevelMeter as AudioHelper
import audioengine.AudioSettings
import audioengine.AudioSettingsPresets
import androidx.compose.foundation.text.selection.l_2
import device.BatteryMonitor as BatteryStateProvider
import app.model.sleepanalyzer.Breathing as BreathRate
import classifiermodel.ModelBundle
import com.caltevex.dsp.core.model.DSPProfile
import com.caltevex.soundrecordings.SoundClassificationRecorderStateHolder.State
import com.dorbenor.core.model.DeviceOrientation
import com.dorbenor.sleepanalyzer.model.SegmentEvent
import debug.DebugFlags
import app.dsp2.DspDispatcher as VectorOps
import app.dsp.SoundBuffer
import app.dsp.VolumeLevel as Volume
import inference.ModelHandle
import interests.topInterest
import interests.label
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import app.logging.AppLogger
import motion.MotionManager
import motion.OrientationTracker
import app.motion.model.Vector3 as AccelerationSample
import queue.SessionQueue
import app.breath.SleepAnalyzer as BreathDetector
import app.breath.SizeValue as BreathProfile
import sleepanalysis.MelBuffer
import app.breath.SegmentMotion as PathMotion
import app.breath.SleepCalculator
import app.chartmodel.DeviceMotion
import app.chartmodel.MotionVector as PathMotionValues
import app.chartmodel.SleepSegment as SleepMeasurement
import app.recording.SoundChartSegment as AudioSegment
import app.recording.SpectroValues as ClassificationResult
import app.recording.SoundFrameProcessor
import stats.mean
import app.threading.ThreadChecker
import util.FloatChecks.isValid as isFiniteLevel
import timeutil.shiftBySeconds
import audio2.BufferPayload as AudioPayload
import audio2.Tone as ToneFilter
import encoding.AudioEncoder as ToneFrequencyProvider
import app.helpers.AppHelpers
import app.audio.meter.MotionState
import app.audio.meter.ProgressSource

/**
 * [AudioSleepProcessor] implements the [SleepProcessor]. It manages resources, contains
 * tracking and analysis logic, and coordinates the underlying services accordingly.
 */
open class AudioSleepProcessor(
    val audioEngine: AudioEngine,
    private val motionManager: MotionManager,
    val audioHelper: AudioHelper,
    private val appLifecycleProvider: AppLifecycleProvider,
    private val toneFrequencyProvider: ToneFrequencyProvider,
    private val soundRecordingsHelperFactory: Function2<*, *, *>,
    private val batteryStateProvider: BatteryStateProvider,
) : SleepProcessor {

    /**
     * Each payload submits the progress source to this queue, but only while both a motion state
     * and a progress source are set.
     */
    val sessionQueue = SessionQueue(12)

    /** The DSP processing profile in place. */
    private val profile = DSPProfile.sleepTracking

    private val audioSettings: AudioSettings = AudioSettingsPresets.standard

    /**
     * Built over the motion manager's flow. The report listener reads its latest sample, window
     * size, sample and rotation histories, and breath detector.
     */
    val orientationTracker = OrientationTracker(motionManager.flow)
    /**
     * Holds the orientation of the previous report. It starts as UNKNOWN, so the first report with
     * a known orientation counts as a change.
     */
    private var deviceOrientation = DeviceOrientation.UNKNOWN

    /**
     * releaseResources cancels this state's job and sets it to null. While it and progressSource
     * are both non-null, processPayload attaches it to the progress source on every payload.
     */
    private var motionState: MotionState? = null
    private var progressSource: ProgressSource? = null
    /**
     * Gates reports: the listener built in createCalculator produces nothing while this is false.
     * processAudio sets it and stopAndReset clears it.
     */
    override var orientationTracking = false
    /**
     * When this is null, processPayload stops after the motion, breath and report stages, and the
     * listener never closes an audio segment.
     */
    private var soundFrameProcessor: SoundFrameProcessor? = null
    /**
     * stopAndReset reads this to detach the listener and sound breath detector, then sets it to
     * null. dspPipeline reads and writes this same property.
     */
    private var sleepCalculator: SleepCalculator? = null
    /**
     * Exposed as rawAudioJob. stopAndReset cancels it and then sets it to null.
     */
    private var calibrationJob: Job? = null
    /**
     * Each report is appended here before resultListener runs. segments returns this same list,
     * not a copy.
     */
    private val results = ArrayList<SleepMeasurement>()
    /**
     * init sets this to forward into pendingSegments. Assigning another function replaces that
     * forwarding, so collectSegments receives nothing more.
     */
    override var resultListener: ((SleepMeasurement) -> Unit)? = null

    /** Each report waits here until [collectSegments] hands it to [segmentListener]. */
    private val pendingSegments = Channel<SleepMeasurement>(Channel.UNLIMITED)

    /**
     * Read once per segment inside collectSegments, so a change takes effect from the next
     * segment. While it is null, segments are taken from the channel and dropped.
     */
    override var segmentListener: (suspend (SleepMeasurement) -> Unit)? = null

    init {
        // trySend on an unlimited channel never suspends, so the non-suspending report listener
        // can queue reports without waiting.
        resultListener = { report -> pendingSegments.trySend(report) }
    }

    /** Runs for the whole session: hands each report, in order, to the listener set at that time. */
    suspend fun collectSegments() {
        // The loop suspends until a segment is queued and keeps running as long as the channel is
        // open, so it occupies the caller's coroutine for the whole session.
        for (segment in pendingSegments) {
            segmentListener?.invoke(segment)
        }
    }

    // The names under which startProcessing (app/sleep3/StartProcessing.kt) reaches this processor.
    var isStarted = false
    /**
     * Returns the live results list, so anything a caller adds becomes one of the processor's
     * reports.
     */
    val segments: MutableList<SleepMeasurement> get() = results
    val dspProfile: DSPProfile get() = profile
    val audioSourceProvider: ToneFrequencyProvider get() = toneFrequencyProvider
    /**
     * A property reference delegates reads and writes straight to the private backing property:
     * setting dspPipeline to null is the same as setting sleepCalculator to null.
     */
    var dspPipeline: SleepCalculator? by ::sleepCalculator
    // stopAndReset cancels the four jobs that startProcessing launches, in declaration order.
    var rawAudioJob: Job? by ::calibrationJob
    /**
     * Writes through to visualizationJob, which stopAndReset cancels before it stops the audio
     * engine.
     */
    var segmentsJob: Job? by ::visualizationJob
    var processingJob: Job? by ::classificationJob
    var soundRecordingsJob: Job? by ::completionJob
    // The Koin-given Function2 makes a SoundFrameProcessor from (sample rate, reference date)
    // (InstanceFactory kind 12 takes those two parameters).
    var soundRecorder: SoundFrameProcessor? by ::soundFrameProcessor
    /**
     * The cast to a function type is checked only against the raw Function2 interface. Arguments
     * the underlying function does not accept fail with ClassCastException when it is called, not
     * at this cast.
     */
    @Suppress("UNCHECKED_CAST")
    val soundRecorderFactory: (Int, Long) -> SoundFrameProcessor
        get() = soundRecordingsHelperFactory as (Int, Long) -> SoundFrameProcessor

    /**
     * Delegates to createCalculator, which is open, so a subclass's override is used here too.
     */
    fun createDspPipeline(config: SleepTrackingConfig): SleepCalculator = createCalculator(config)

    /** The motion state that the orientation collector (AudioSleepCollector mode 0) updates. */
    val motionAnalyzer: OrientationTracker get() = orientationTracker

    /** Maps a device volume (0..1) to the tone's volume (app.audio.RecorderDefaults.toneVolumeMapper). */
    val toneVolumeMapper: (Float) -> Float = app.audio.RecorderDefaults.toneVolumeMapper

    /** Sets the tone's volume from each device volume while the tone plays (startProcessing). */
    @Suppress("UNUSED_PARAMETER")
    suspend fun monitorAudioInput(config: app.audio.SessionConfig) = AudioSleepProcessorJob(this, 1).invoke()

    /**
     * Collects the device's acceleration samples into the orientation state that each report
     * reads; reports use it from here on.
     */
    suspend fun processAudio() {
        // Set before the collector starts, so reports are produced even before its first sample
        // arrives; until then the orientation is UNKNOWN.
        orientationTracking = true
        AudioSleepProcessorJob(this, 0).invoke()
    }

    /**
     * Sound recordings begin at [SleepTrackingConfig.soundRecordingsEnd]; payloads before it skip the
     * sound pipeline (processFrame). Waits for that time and logs the start; nothing when disabled.
     */
    suspend fun scheduleSoundRecordings(config: SleepTrackingConfig) {
        // Returns at once, without waiting or logging, when recordings are disabled or no sound
        // frame processor is set.
        if (!config.isSoundRecordingsEnabled || soundFrameProcessor == null) return
        // Example: an end 90000 ms after now delays 90 seconds. An end already past gives a
        // negative wait, so the delay is skipped and the start is logged at once.
        val wait = config.soundRecordingsEnd - System.currentTimeMillis()
        if (wait > 0L) kotlinx.coroutines.delay(wait)
        AppLogger.info("AudioSleepProcessor: sound recordings started")
    }

    /** Payloads dated before the sound recordings start feed motion and breath tracking only. */
    fun processFrame(calculator: SleepCalculator, config: SleepTrackingConfig, frame: AudioPayload) =
        processPayload(calculator, frame, config.soundRecordingsEnd)
    /**
     * Backing fields for segmentsJob, processingJob and soundRecordingsJob; stopAndReset cancels
     * each of them.
     */
    private var visualizationJob: Job? = null
    private var classificationJob: Job? = null
    private var completionJob: Job? = null

    /**
     * The order matters. Tracking, the engine state callback and the report listener are cleared
     * before the engine stops, so no later payload produces a report. The calculator is dropped
     * before the remaining jobs are cancelled.
     */
    override suspend fun stopAndReset() {
        // Confined to session queue.
        ThreadChecker.checkThread()
        orientationTracking = false
        audioEngine.setOnStateChanged(null)
        val calculator = sleepCalculator
        if (calculator != null) {
            // Cleared first, so this calculator produces no report from any later payload.
            calculator.listenerSoundFrame = null
        }
        // Dropping the detector means band energies are no longer pushed for later payloads, and
        // sound breath estimates become null.
        if (calculator != null && calculator.soundBreathDetector != null) {
            calculator.soundBreathDetector = null
        }
        // Cancels the motion state job and clears motionState and progressSource, which ends
        // progress submission in processPayload.
        releaseResources()
        visualizationJob?.cancel(null)
        audioEngine.stop()
        soundFrameProcessor?.flush()
        sleepCalculator = null
        calibrationJob?.cancel(null)
        calibrationJob = null
        classificationJob?.cancel(null)
        classificationJob = null
        completionJob?.cancel(null)
        completionJob = null
    }

    /**
     * Builds the calculator from the sample rate, the DSP profile and a tone filter, then installs
     * the report listener and a sound breath detector. The listener captures config, so every
     * report uses that config's reference date and recordings end.
     */
    open fun createCalculator(config: SleepTrackingConfig): SleepCalculator {
        val sampleRate = config.sampleRate
        // 18188 Hz is used when no tone frequency is provided; 0 turns the tone filter off.
        val frequency = (toneFrequencyProvider.frequency() ?: 18188).takeIf { it != 0 }
        // The filter is built for the chosen frequency at config.sampleRate, using the profile's
        // frame size.
        val toneFilter: ToneFilter? = if (frequency != null) {
            AppHelpers.createTone(frequency.toDouble(), sampleRate.toFloat(), profile.frameSize)
        } else {
            null
        }
        val frameSize = sampleRate.toFloat()
        // ToneFilter.DEFAULT is passed both when the frequency is 0 and when config.isToneEnabled
        // is false; in the second case the filter built above goes unused.
        return SleepCalculator(
            frameSize,
            profile,
            if (toneFilter == null || !config.isToneEnabled) ToneFilter.DEFAULT else toneFilter
        ).apply {
            // Captured once. The require below throws IllegalArgumentException for any report
            // dated before it: for example, referenceDate 1000 and date 999 give an elapsed value
            // of -1.
            val referenceDate = config.referenceDate
            // processPayload calls this with the report timestamp, the path motion, the sound
            // breath estimate (null when there is no sound breath detector) and the tone breath
            // estimate. All of the work below happens only while orientationTracking is true.
            listenerSoundFrame = { date, pathMotion, soundBreath, toneBreathValues ->
                ThreadChecker.checkThread()
                val elapsed = date - referenceDate
                require(elapsed >= 0L) {
                    "Time travel to past detected, date:$date, refDate:$referenceDate"
                }
                val closeDate = config.soundRecordingsEnd
                val tracker = orientationTracker
                if (orientationTracking) {
                    // The number of positions between the two points compared in each of the
                    // window scans below.
                    val windowSize = tracker.windowSize
                    ThreadChecker.checkThread()
                    val sample = tracker.latestSample
                    // The checks run in order, so the z axis wins. A sample with z -0.9 and y -0.7
                    // is FACE_UP, while z 0.3 with y -0.7 is PORTRAIT. Values within ±0.8 on z and
                    // ±0.5 on y and x give UNKNOWN, as does a missing sample.
                    val orientation = if (sample == null) {
                        DeviceOrientation.UNKNOWN
                    } else {
                        val acceleration = sample as AccelerationSample
                        when {
                            acceleration.z < -0.8 -> DeviceOrientation.FACE_UP
                            acceleration.z > 0.8 -> DeviceOrientation.FACE_DOWN
                            acceleration.y < -0.5 -> DeviceOrientation.PORTRAIT
                            acceleration.y > 0.5 -> DeviceOrientation.PORTRAIT_UPSIDE_DOWN
                            acceleration.x < -0.5 -> DeviceOrientation.LANDSCAPE_LEFT
                            acceleration.x > 0.5 -> DeviceOrientation.LANDSCAPE_RIGHT
                            else -> DeviceOrientation.UNKNOWN
                        }
                    }
                    // Compared against the previous report's orientation before deviceOrientation
                    // is updated further down.
                    val orientationChanged = orientation != deviceOrientation
                    ThreadChecker.checkThread()
                    // Breath period and strength are read from the tracker's own breath detector
                    // at report time, not per payload.
                    val motionBreath = tracker.breathDetector.breathValues()
                    ThreadChecker.checkThread()

                    // Largest change of any acceleration axis across the window, in degrees.
                    val history = tracker.sampleHistory
                    val historySize = history.e
                    val maxAngleChange: Float
                    // When there is no more history than the window, no pair can be compared, so
                    // the change is 0.
                    if (historySize <= windowSize) {
                        maxAngleChange = 0.0f
                    } else {
                        var maxDelta: Double
                        if (windowSize > historySize) {
                            maxDelta = 0.0
                        } else {
                            // The scan compares each sample with the one windowSize places later
                            // around the ring, giving historySize minus windowSize pairs. Example:
                            // size 10, window 4 and start 7 compare slots 7–1, 8–2, 9–3, 0–4, 1–5
                            // and 2–6, and the scan stops when the start reaches 3.
                            var head = history.d
                            var ahead = (head + windowSize) % historySize
                            val end = (head + historySize - windowSize) % historySize
                            maxDelta = 0.0
                            while (head != end) {
                                val samples = history.f as Array<*>
                                val current = samples[head] as AccelerationSample
                                val later = samples[ahead] as AccelerationSample
                                // Keeps the largest absolute difference on any single axis; the
                                // axes are never combined into one magnitude.
                                maxDelta = max(
                                    max(max(maxDelta, abs(later.x - current.x)), abs(later.y - current.y)),
                                    abs(later.z - current.z)
                                )
                                val size = history.e
                                head = (head + 1) % size
                                ahead++
                                ahead %= size
                            }
                        }
                        // The largest difference is multiplied by 180/π: for example, 0.5 becomes
                        // about 28.6.
                        maxAngleChange = (maxDelta * 180.0f / PI).toFloat()
                    }
                    ThreadChecker.checkThread()

                    // Largest rotation increase across the window, per sample.
                    val rotations = tracker.rotationHistory
                    val rotationSize = rotations.size
                    val rotationRate: Float
                    // Same ring scan over the rotation values, but it keeps the largest signed
                    // increase. A decrease never raises the result, so a window that only
                    // decreases gives 0.
                    if (rotationSize <= windowSize) {
                        rotationRate = 0.0f
                    } else {
                        var maxRotation: Float
                        if (windowSize > rotationSize) {
                            maxRotation = 0.0f
                        } else {
                            var head = rotations.head
                            var ahead = (head + windowSize) % rotationSize
                            val end = (head + rotationSize - windowSize) % rotationSize
                            maxRotation = 0.0f
                            while (head != end) {
                                val values = rotations.values
                                maxRotation = max(maxRotation, values[ahead] - values[head])
                                head++
                                val size = rotations.size
                                head %= size
                                ahead++
                                ahead %= size
                            }
                        }
                        // Example: a largest increase of 2.0 over a window of 4 gives 0.5.
                        rotationRate = maxRotation / windowSize
                    }
                    val deviceMotion = DeviceMotion(maxAngleChange, rotationRate)
                    val elapsedSeconds = elapsed / 1000.0
                    // An orientation change is the only thing that marks a report as awake here.
                    val event = if (orientationChanged) SegmentEvent.awake else SegmentEvent.none
                    val motionBreathing = BreathRate(motionBreath.period.toFloat(), motionBreath.strength)
                    val eventCode = event.type
                    val orientationCode = orientation.type
                    // Null when the calculator has no sound breath detector, and the report then
                    // carries no sound breathing.
                    val soundBreathing = if (soundBreath != null) {
                        BreathRate(soundBreath.period.toFloat(), soundBreath.strength)
                    } else {
                        null
                    }
                    val toneBreathing = BreathRate(toneBreathValues.period.toFloat(), toneBreathValues.strength)
                    // Non-finite path motion values are reported as zero.
                    val pathMotionValues = PathMotionValues(
                        if (abs(pathMotion.distance) <= Float.MAX_VALUE) pathMotion.distance else 0.0f,
                        if (abs(pathMotion.jitter) <= Float.MAX_VALUE) pathMotion.jitter else 0.0f,
                        if (abs(pathMotion.strength) <= Float.MAX_VALUE) pathMotion.strength else 0.0f
                    )
                    // elapsedSeconds counts from config.referenceDate: a date 45000 ms after it
                    // gives 45.0. The eighth argument is always null here.
                    val report = SleepMeasurement(
                        elapsedSeconds,
                        eventCode,
                        orientationCode,
                        soundBreathing,
                        motionBreathing,
                        toneBreathing,
                        pathMotionValues,
                        null,
                        deviceMotion
                    )
                    // Updated only after the comparison and the report above, so the next report
                    // compares against this one.
                    deviceOrientation = orientation
                    results.add(report)
                    // With the default listener from init, this queues the report for
                    // collectSegments. It runs after results.add, so results already holds the
                    // report.
                    resultListener?.invoke(report)

                    // Once the report date reaches the recordings end, every report also closes a
                    // 30-second audio segment that ends at that date.
                    if (date >= closeDate) {
                        val soundFrameProcessor = soundFrameProcessor
                        if (soundFrameProcessor != null) {
                            val analyzer = soundFrameProcessor.soundProcessor
                            // Null when volumeHistory is empty, such as before any sound buffer
                            // has been analysed; in that case no segment is closed.
                            val peakVolume = analyzer.volumeHistory.maxOrNull()
                            if (peakVolume != null) {
                                // Summarizes the classifications from 30 seconds before the report
                                // date up to it, passing 1.0 as the third argument.
                                val soundFragments = analyzer.yamnetHandler
                                    .summarizeCategories(shiftBySeconds(-30.0, date), date, 1.0)
                                AppLogger.info("CLOSE AUDIO SEGMENT $peakVolume")
                                val recorder = analyzer.soundSegmentController
                                val segmentStart = shiftBySeconds(-30.0, date)
                                // The segment records its start 30 seconds back, the report's
                                // elapsed seconds, the peak of volumeHistory, the recorder's
                                // reference time and the summarized categories as a set.
                                val segment = AudioSegment(
                                    segmentStart,
                                    elapsedSeconds,
                                    peakVolume,
                                    recorder.referenceTime,
                                    soundFragments.toSet(),
                                    30
                                )
                                val segments = recorder.pendingSegments
                                segments.add(segment)
                                // The pending segments are flushed when their count reaches
                                // segmentBatchSize: with a size of 4, the fourth segment triggers
                                // the flush.
                                if (segments.size == recorder.segmentBatchSize) {
                                    recorder.flushSegments()
                                }
                            }
                        }
                    }
                }
            }
            // An existing detector is kept. Only a calculator without one gets a new detector,
            // built from 12, the sample-rate value and the calculator's bufferSize.
            if (soundBreathDetector != null) return@apply

            soundBreathDetector = BreathDetector(12, frameSize, bufferSize, BreathProfile.SIZE_DEFAULT)
        }
    }

    /**
     * Handles one payload in three stages. Motion and breath tracking run on every payload. A
     * report is made when the clock second is 0 or 30. Sound analysis, classification and
     * recording run from minTimestamp onward, and only when a sound frame processor is set.
     */
    fun processPayload(
        sleepCalculator: SleepCalculator,
        payload: AudioPayload,
        minTimestamp: Long
    ) {
        ThreadChecker.checkThread()
        // Needs both a motion state and a progress source; every payload attaches and submits the
        // progress source again.
        val motionState = this.motionState
        if (motionState != null) {
            val progressSource = this.progressSource
            if (progressSource != null) {
                progressSource.attach(motionState)
                sessionQueue.submit(progressSource, null)
            }
        }
        val samples = payload.buffer.floatChannelData
        val payloadTime = payload.dateInfo
        val timestamp = payloadTime.date

        // These local names refer to the calculator's own members, so every change below is made
        // to state owned by the calculator.
        val toneBreathDetector = sleepCalculator.detector
        val pathMotionTracker = sleepCalculator.smoother
        val movementTracker = sleepCalculator.envelope
        val peaksAnalyzer = sleepCalculator.filterHigh
        val frameSize = sleepCalculator.bufferSize
        val volumesAnalyzer = sleepCalculator.filterLow
        ThreadChecker.checkThread()
        // The first payload's timestamp becomes the reference for the 15-second warm-up below. It
        // stays until the calculator is replaced.
        if (sleepCalculator.refDate == null) {
            sleepCalculator.refDate = timestamp
        }
        // Both filters process this frame before the tone values are computed and before the
        // envelope tracks peaks and power.
        volumesAnalyzer.processFrame(samples, frameSize)
        peaksAnalyzer.processFrame(samples, frameSize)
        val toneValues = volumesAnalyzer.computeTone()
        movementTracker.track(peaksAnalyzer.peakFrequencies, toneValues.power, timestamp)
        val velocity = movementTracker.velocity
        val velocities = pathMotionTracker.velocities
        ThreadChecker.checkThread()
        // Each speed is added to a position, and the highest and lowest positions since the last
        // report give the path range. Example: speeds 0.2, -0.5 and 0.1 move the position to 0.2,
        // -0.3 and -0.2, so the maximum is 0.2 and the minimum -0.3.
        velocities.add(velocity)
        pathMotionTracker.position += velocity.speed
        pathMotionTracker.maxPosition = max(pathMotionTracker.maxPosition, pathMotionTracker.position)
        pathMotionTracker.minPosition = min(pathMotionTracker.minPosition, pathMotionTracker.position)
        pathMotionTracker.toneHistory.add(toneValues)

        val soundBreathDetector = sleepCalculator.soundBreathDetector
        if (soundBreathDetector != null) {
            val bandEnergies = volumesAnalyzer.bandSums
            val bandWidths = volumesAnalyzer.bandBinCount
            ThreadChecker.checkThread()
            val bandCount = volumesAnalyzer.bandCountValue
            // Each band multiplies its filter row, starting at binCount*band + start, with the
            // magnitudes from start over the band's width, then sums the product. Example: band 2
            // with 100 bins and start 5 reads the filter from index 205 onward.
            for (band in 0 until bandCount) {
                val start = volumesAnalyzer.bandStartIndex[band]
                VectorOps.multiply(
                    volumesAnalyzer.bandFilters, volumesAnalyzer.binCount * band + start,
                    volumesAnalyzer.magnitudes, start,
                    volumesAnalyzer.bandScratch, 0,
                    bandWidths[band]
                )
                bandEnergies[band] = VectorOps.sum(volumesAnalyzer.bandScratch, 0, bandWidths[band])
            }
            // copyOf passes a new array of exactly bandCount values, so later writes to bandSums
            // do not change what the detector received.
            soundBreathDetector.push(bandEnergies.copyOf(bandCount))
        }
        ThreadChecker.checkThread()
        // The tone breath detector receives a two-value vector on each payload: the tone level,
        // then the frequency.
        toneBreathDetector.push(floatArrayOf(toneValues.level, toneValues.frequency))

        // Reports are produced every 30 seconds, once the session is older than 15 seconds.
        val currentSecond = Date(timestamp).seconds
        // Measured from refDate, which is set by the first payload, so a :00 or :30 mark within
        // the first 15 seconds is skipped.
        val elapsedSeconds = (timestamp - (sleepCalculator.refDate ?: 0L)) / 1000.0f
        if (currentSecond % 30 == 0 &&
            sleepCalculator.lastReportSecond != currentSecond &&
            elapsedSeconds > 15.0
        ) {
            val listener = sleepCalculator.listenerSoundFrame
            if (listener != null) {
                var pathMotion = PathMotion.NONE
                ThreadChecker.checkThread()
                // Path motion stays NONE unless there is tone history and more than 10 of its
                // entries are loud.
                if (pathMotionTracker.toneHistory.isNotEmpty()) {
                    // The history is trimmed to the last toneHistorySize entries, and the position
                    // range is taken and reset before the loud-value test, so both happen at every
                    // report.
                    val history = pathMotionTracker.toneHistory
                        .takeLast(pathMotionTracker.toneHistorySize)
                        .toMutableList()
                    pathMotionTracker.toneHistory = history
                    // Example: maximum 3.0, minimum -1.0 and scale 2.0 give a range of 2.0.
                    val range = (pathMotionTracker.maxPosition - pathMotionTracker.minPosition) /
                        pathMotionTracker.scale
                    pathMotionTracker.position = 0.0f
                    pathMotionTracker.maxPosition = 0.0f
                    pathMotionTracker.minPosition = 0.0f
                    val loudValues = history.filter { it.power > pathMotionTracker.powerThreshold }
                    // With 10 or fewer entries above powerThreshold, the velocities are not
                    // cleared, so they add to the next report's activity.
                    if (loudValues.size > 10) {
                        // Activity is the sum of speed times weight over every velocity gathered
                        // since the velocities were last cleared: (0.5, 2) and (1.0, 1) give 2.0.
                        val activities = FloatArray(velocities.size) {
                            velocities[it].speed * velocities[it].weight
                        }
                        val activity = activities.sum()
                        velocities.clear()
                        val toneHistory = pathMotionTracker.toneHistory
                        val powers = FloatArray(toneHistory.size) { toneHistory[it].power }
                        // The third value is the mean power over the whole trimmed tone history,
                        // not just over the loud entries.
                        pathMotion = PathMotion(range, activity, powers.mean())
                    }
                }
                // Both estimates are taken only at report time. The sound estimate is null when
                // the calculator has no sound breath detector.
                val soundBreath = sleepCalculator.soundBreathDetector?.estimate()
                val toneBreathValues = toneBreathDetector.estimate()
                listener(timestamp, pathMotion, soundBreath, toneBreathValues)
            }
        }
        // Set on every payload, even outside report times and without a listener, so the next
        // report needs the second to change and come back to 0 or 30.
        sleepCalculator.lastReportSecond = currentSecond

        // Payloads before minTimestamp stop here, after motion tracking and reporting have run and
        // lastReportSecond has been updated.
        if (payloadTime.date < minTimestamp) return
        // A missing sound frame processor also ends processing here, before frameBuffer is
        // touched.
        val soundFrameProcessor = soundFrameProcessor ?: return
        // Silent payloads are not processed.
        if (samples.none { it != 0.0f }) return

        val extractor = soundFrameProcessor.inferenceBuffer
        val buffer = soundFrameProcessor.frameBuffer
        // frameBuffer is filled with the payload and padded with zeros up to its capacity: a
        // 1024-float buffer given 800 samples receives 224 zeros.
        buffer.put(samples)
        while (buffer.hasRemaining()) {
            buffer.put(0.0f)
        }
        val input = buffer.array()
        val bufferTimestamp = payloadTime.date
        val time = payloadTime.time
        // The gain mode is fixed at High here, so the when always yields 10.0; the Unity branch
        // would give 1.0.
        val mode: InputGain = InputGain.High
        val decimation = extractor.decimation
        val zeros = extractor.zeros
        val analysisBuffer = extractor.analysisBuffer
        val inputSize = extractor.inputSize
        val scaledInput = extractor.scaledInput
        val synthesisBuffer = extractor.synthesisBuffer
        val hopSize = extractor.hopSize
        val melOutput = extractor.melOutput
        val fft = extractor.fft
        val binsPerFrame = extractor.binsPerFrame
        val fftBuffers = extractor.fftBuffers
        ThreadChecker.checkThread()
        val gain = when (mode) {
            InputGain.High -> 10.0f
            InputGain.Unity -> 1.0f
        }
        // Scales inputSize samples into scaledInput: 0.05 becomes 0.5.
        VectorOps.scale(input, gain, scaledInput, inputSize)
        // Shift the analysis and synthesis buffers by one hop and append the new input.
        VectorOps.copy(analysisBuffer, 0, analysisBuffer, hopSize, 512)
        // The copy arguments are destination, destination offset, source, source offset and
        // length. The newest hop lands at index 512, after the 512 retained samples have moved
        // down from hopSize.
        VectorOps.copy(analysisBuffer, 512, scaledInput, 0, hopSize)
        VectorOps.copy(synthesisBuffer, 0, synthesisBuffer, hopSize, 512)
        // The new tail of the synthesis buffer is zeroed, so the overlap-add below builds that
        // region starting from silence.
        VectorOps.copy(synthesisBuffer, 512, zeros, 0, hopSize)
        val energyBins = extractor.energyBins
        // energyBins is cleared because every frame below adds its power spectrum into it.
        for (index in 0 until binsPerFrame) {
            energyBins[index] = 0.0f
        }
        // Frames of 1024 samples, advanced by half a frame.
        for (frame in 0 until extractor.frameCount) {
            // Example: frame 0 starts at 0 and frame 1 starts at 512 in the analysis buffer.
            val offset = frame * 1024 / 2
            // The analysis buffer is multiplied by analysisWindow over 1024 samples to form
            // windowedFrame.
            VectorOps.multiply(
                extractor.analysisBuffer, offset, extractor.analysisWindow, 0,
                extractor.windowedFrame, 0, 1024
            )
            fftBuffers.r(extractor.windowedFrame)
            val spectrum = fftBuffers.d as FloatArray
            fft.forward(fftBuffers)
            // After the forward transform, cutoffLength values starting at cutoffBin are
            // overwritten with zeros. That part of the spectrum is therefore missing from both the
            // power values and the inverse output.
            VectorOps.copy(spectrum, extractor.cutoffBin, zeros, 0, extractor.cutoffLength)
            val binOffset = frame * binsPerFrame
            // Each frame's power spectrum goes into its own slice at frame*binsPerFrame, and
            // binCount of its bins are summed into energyBins.
            VectorOps.powerSpectrum(binOffset, extractor.binCount, spectrum, spectrum, extractor.powerSpectrum)
            VectorOps.add(
                extractor.powerSpectrum, binOffset, extractor.energyBins, 0,
                extractor.energyBins, 0, extractor.binCount
            )
            val melFilterBank = extractor.melFilterBank
            // Each frame owns 64 mel slots, so frame 1 writes melOutput[64..127].
            val melOffset = frame * 64
            VectorOps.extract(binOffset, melFilterBank.binCount, melFilterBank.bins, extractor.powerSpectrum)
            for (band in 0 until melFilterBank.bandCount) {
                val start = melFilterBank.bandStarts[band]
                val width = melFilterBank.bandWidths[band]
                VectorOps.multiply(
                    melFilterBank.bins, start,
                    melFilterBank.weights, melFilterBank.binCount * band + start,
                    melFilterBank.scratch, 0, width
                )
                val index = band + melOffset
                // Each mel band sums its weighted bins from its bandStarts entry over its
                // bandWidths entry.
                melOutput[index] = VectorOps.sum(melFilterBank.scratch, 0, width)
                // The 0.001 offset keeps ln finite: an empty band gives ln(0.001), about -6.91,
                // instead of negative infinity.
                melOutput[index] = ln(melOutput[index] + 0.001f)
            }
            val fftInput = fftBuffers.c as FloatArray
            // require throws IllegalArgumentException before the copy if the two arrays differ in
            // size.
            require(spectrum.size == fftInput.size)
            System.arraycopy(spectrum, 0, fftInput, 0, spectrum.size)
            // The inverse of the cut spectrum is decimated by 2 into frameOutput, scaled by
            // outputGain and overlap-added into the synthesis buffer at the frame's offset.
            fft.inverse(fftBuffers)
            VectorOps.decimate(2, hopSize, extractor.frameOutput, spectrum)
            VectorOps.scale(extractor.frameOutput, extractor.outputGain, extractor.frameOutput, inputSize)
            VectorOps.add(
                extractor.frameOutput, 0, extractor.synthesisBuffer, offset,
                extractor.synthesisBuffer, offset, extractor.inputSize
            )
        }

        val volumeAnalyzer = extractor.volumeAnalyzer
        val spectrumSize = volumeAnalyzer.spectrumSize
        val volumeSpectrum = volumeAnalyzer.spectrum
        val averageBins = volumeAnalyzer.averageBins
        val binCount = volumeAnalyzer.binCount
        val scale = volumeAnalyzer.scale
        val weightedCount = volumeAnalyzer.weightedCount
        val stride = volumeAnalyzer.stride
        val weighted = volumeAnalyzer.weighted
        val averagingFrames = volumeAnalyzer.averagingFrames
        // With one averaging frame, the current energy is used directly. Otherwise averageBins
        // keeps a running sum over averagingFrames frames: the slot about to be overwritten is
        // subtracted and the new frame is added.
        if (averagingFrames == 1) {
            VectorOps.copyFront(averageBins, energyBins, binCount)
        } else {
            // Running average: drop the oldest frame and add the newest.
            VectorOps.subtract(
                stride * volumeAnalyzer.historyIndex, volumeAnalyzer.weightedCount,
                volumeAnalyzer.binHistory, volumeAnalyzer.averageBins, volumeAnalyzer.averageBins
            )
            VectorOps.add(
                energyBins, 0, volumeAnalyzer.averageBins, 0,
                volumeAnalyzer.averageBins, 0, volumeAnalyzer.weightedCount
            )
            // The newest energy frame replaces the oldest slot, and historyIndex wraps around:
            // with 4 frames it goes 0, 1, 2, 3, 0.
            VectorOps.copy(volumeAnalyzer.binHistory, volumeAnalyzer.historyIndex * stride, energyBins, 0, binCount)
            volumeAnalyzer.historyIndex = (volumeAnalyzer.historyIndex + 1) % averagingFrames
            VectorOps.normalize(averageBins, averageBins, volumeAnalyzer.weightedCount)
        }
        VectorOps.extract(0, spectrumSize, volumeSpectrum, averageBins)
        VectorOps.multiply(
            volumeSpectrum, 0, volumeAnalyzer.loudnessWeights, 0,
            volumeAnalyzer.weighted, 0, volumeAnalyzer.weightedCount
        )
        // Amplitude is the loudness-weighted sum times scale; power is its square, and level is
        // 20·log10 of it. Example: amplitude 0.1 gives power 0.01 and a level of -20.
        val amplitude = VectorOps.sum(weighted, 0, weightedCount) * scale
        val power = amplitude.toDouble().pow(2).toFloat()
        val decibelScale = 20.0f
        val level = log10(amplitude) * decibelScale
        // A zero amplitude gives a level of negative infinity. When the level fails isFiniteLevel,
        // there is no volume and so no sound buffer, and the classification and recording stages
        // are skipped for this payload.
        val volume: Volume?
        if (!isFiniteLevel(level)) {
            volume = null
        } else {
            VectorOps.multiply(
                volumeSpectrum, 0, volumeAnalyzer.noiseWeights, 0,
                volumeAnalyzer.weighted, 0, volumeAnalyzer.weightedCount
            )
            val noiseLevel = decibelScale * log10(VectorOps.sum(weighted, 0, weightedCount) * scale)
            // The current averaged bins and level are stored in ring slots at levelIndex, which
            // wraps at levelHistorySize.
            VectorOps.copy(volumeAnalyzer.averageHistory, volumeAnalyzer.levelIndex * stride, averageBins, 0, binCount)
            val levelHistory = volumeAnalyzer.levelHistory
            val levelIndex = volumeAnalyzer.levelIndex
            levelHistory[levelIndex] = level
            val levelHistorySize = volumeAnalyzer.levelHistorySize
            volumeAnalyzer.levelIndex = (levelIndex + 1) % levelHistorySize
            val previousFloorIndex = volumeAnalyzer.floorIndex
            // The floor is the lowest level in the history. floorBins are copied again only when
            // the floor moves to another slot.
            val floor = VectorOps.minimum(levelHistory, levelHistorySize)
            volumeAnalyzer.floorLevel = floor.value
            val floorIndex = floor.index
            volumeAnalyzer.floorIndex = floorIndex
            if (previousFloorIndex != floorIndex) {
                VectorOps.copy(volumeAnalyzer.floorBins, 0, volumeAnalyzer.averageHistory, stride * floorIndex, binCount)
            }
            // Example: a level of -30 with a floor of -45 gives a relativeLevel of 15.
            val relativeLevel = level - volumeAnalyzer.floorLevel
            // Contrast is the noise-weighted sum of the absolute differences between the current
            // bins and the floor bins, on the same 20·log10 scale.
            VectorOps.subtract(
                0, volumeAnalyzer.weightedCount, volumeAnalyzer.floorBins,
                volumeAnalyzer.averageBins, volumeAnalyzer.weighted
            )
            VectorOps.abs(volumeAnalyzer.weighted, volumeAnalyzer.weighted, volumeAnalyzer.weightedCount)
            VectorOps.extract(0, spectrumSize, volumeSpectrum, weighted)
            VectorOps.multiply(volumeSpectrum, 0, volumeAnalyzer.noiseWeights, 0, weighted, 0, weightedCount)
            val contrastLevel = decibelScale * log10(VectorOps.sum(weighted, 0, weightedCount) * scale)
            volume = Volume(power, level, noiseLevel, relativeLevel, contrastLevel)
        }

        val soundBuffer: SoundBuffer?
        if (volume == null) {
            soundBuffer = null
        } else {
            val outputSize = extractor.outputSize
            val output = FloatArray(outputSize)
            for (index in 0 until outputSize) {
                output[index] = 0.0f
            }
            // The synthesis buffer is decimated by decimation into outputLength values. The sample
            // time keeps the payload's sample time and divides frameCount by decimation as
            // integers, so 1000 frames with decimation 3 give 333.
            VectorOps.decimate(decimation, extractor.outputLength, output, synthesisBuffer)
            val sampleTime = SampleTime(time.sampleTime, extractor.format.sampleRate.toDouble(), time.frameCount / decimation)
            soundBuffer = SoundBuffer(bufferTimestamp, sampleTime, Samples(output), extractor.format, volume)
        }

        if (soundBuffer != null) {
            val analyzer = soundFrameProcessor.soundProcessor
            // The first 128 mel values, two frames of 64, are kept for the classifier.
            val melStore = FloatArray(128)
            VectorOps.copyFront(melStore, melOutput, 128)
            val recorder = analyzer.soundSegmentController
            val classifier = analyzer.yamnetHandler
            val recordingState = analyzer.stateHolder
            val volumeHistory = analyzer.volumeHistory
            val energyHistory = analyzer.energyHistory
            // Set only from the first buffer, as frameCount divided by sampleRate: 1600 over 16000
            // gives 0.1.
            if (analyzer.frameRate == null) {
                val bufferTime = soundBuffer.time
                analyzer.frameRate = bufferTime.frameCount.toDouble() / bufferTime.sampleRate
            }
            val frameTimestamp = soundBuffer.date
            val bufferVolume = soundBuffer.volume
            val historyCapacity = classifier.historyCapacity
            val modelBundle: ModelBundle = classifier.modelBundle
            val classifications = classifier.classifications
            val volumeQueue = classifier.volumeQueue
            val classCount = classifier.classCount
            // Keeps the timestamp of the first buffer that was analysed.
            if (classifier.firstTimestamp == null) {
                classifier.firstTimestamp = frameTimestamp
            }
            val melBuffer = modelBundle.melBuffer as MelBuffer
            val ordered = melBuffer.ordered
            val ring = melBuffer.ring
            // The ring holds 96 rows of 64 values. Each buffer writes two rows at row, then row
            // advances by 2 and goes back to 0 at 96, so from an even start it cycles through 0,
            // 2, …, 94.
            VectorOps.copy(ring, melBuffer.row * 64, melStore, 0, 128)
            melBuffer.row += 2
            if (melBuffer.row >= 96) {
                melBuffer.row = 0
            }
            classifier.frameCounter++
            volumeQueue.add(bufferVolume)
            // Volumes pass through volumeQueue as a delay line. Once it holds more than
            // volumeDelayFrames/2 - 3 entries, the oldest is taken: with 20 the limit is 7, so the
            // volume used is the one queued 7 buffers earlier. Until then the current volume is
            // used.
            val delayedVolume = if (volumeQueue.size > classifier.volumeDelayFrames / 2 - 3) {
                volumeQueue.removeAt(0)
            } else {
                bufferVolume
            }
            // Classification runs once every frameInterval buffers, and the counter resets to 0 at
            // each run.
            if (classifier.frameCounter == classifier.frameInterval) {
                classifier.frameCounter = 0
                // A detection needs both a level more than 5 above the floor and a contrast above
                // 25, measured on the delayed volume.
                val detected = delayedVolume.relativeLevel > 5.0f && delayedVolume.contrastLevel > 25.0f
                // Unroll the mel ring into chronological order.
                val row = melBuffer.row
                // Example: row 10 gives 86 tail rows, so rows 10–95 are copied first and rows 0–9
                // after them, putting the oldest row first.
                val tailRows = 96 - row
                val tailSize = tailRows * 64
                VectorOps.copy(ordered, 0, ring, row * 64, tailSize)
                val headRows = 96 - tailRows
                if (headRows > 0) {
                    VectorOps.copy(ordered, tailSize, ring, 0, headRows * 64)
                }
                // Adding minus the minimum shifts every value so the smallest becomes 0: -6.9 and
                // -2.0 become 0 and 4.9.
                VectorOps.addScalar(ordered, VectorOps.min(ordered, melBuffer.size) * -1, ordered, melBuffer.size)

                val model = modelBundle.model as ModelHandle
                // 96 × 64 = 6144 values, the same count as the unrolled mel matrix. A mismatch
                // throws IllegalArgumentException before anything is copied.
                val inputShape = intArrayOf(1, 96, 64, 1)
                val inputTensor = l_2(inputShape)
                val tensorShape = inputTensor.d as IntArray
                if (ordered.size != l_2.h(tensorShape)) {
                    throw IllegalArgumentException("The size of the array to be loaded does not match the specified shape.")
                }
                // Under a lock on inputTensor, a read-only ByteBuffer in its c field is replaced
                // by a writable direct copy with the same byte order, so the float put below can
                // write into it.
                synchronized(inputTensor) {
                    if ((inputTensor.c as ByteBuffer).isReadOnly) {
                        val copy = ByteBuffer.allocateDirect((inputTensor.c as ByteBuffer).capacity())
                        copy.order((inputTensor.c as ByteBuffer).order())
                        copy.put(inputTensor.c as ByteBuffer)
                        (copy as Buffer).rewind()
                        inputTensor.c = copy
                    }
                }
                if (!Arrays.equals(tensorShape, inputTensor.d as IntArray)) {
                    throw IllegalArgumentException()
                }
                inputTensor.d = tensorShape.clone()
                ((inputTensor.c as ByteBuffer) as Buffer).rewind()
                (inputTensor.c as ByteBuffer).asFloatBuffer().put(ordered)
                val interpreterHandle = model.target as ModelHandle
                // The output buffer is sized from the shape of the interpreter's first output
                // tensor. The single input and output are passed, at index 0, to TensorFlow Lite's
                // runForMultipleInputsOutputs.
                val outputShape = (interpreterHandle.target as org.tensorflow.lite.Interpreter).getOutputTensor(0).shape()
                val outputTensor = l_2(outputShape)
                val inputs = arrayOf<Any>(inputTensor.c as ByteBuffer)
                val outputs = HashMap<Int, Any>()
                outputs[0] = outputTensor.c as ByteBuffer
                (interpreterHandle.target as org.tensorflow.lite.Interpreter).runForMultipleInputsOutputs(inputs, outputs)
                ((outputTensor.c as ByteBuffer) as Buffer).rewind()
                // Scores are read back after the output buffer has been rewound to its start.
                val scores = FloatArray(outputTensor.b)
                (outputTensor.c as ByteBuffer).asFloatBuffer().get(scores)

                // Raw scores and weighted scores each fill row index of a ring of historyCapacity
                // rows with classCount columns.
                VectorOps.copy(classifier.rawScores, classifier.index * classCount, scores, 0, classifier.scoreCount)
                VectorOps.multiply(
                    scores, 0, classifier.weights, 0,
                    classifier.weightedScores, classifier.index * classifier.classCount,
                    classifier.classCount
                )
                // Only the best weighted class keeps its score in the bestScores row; the rest of
                // the row is reset from emptyScores. Example: classCount 5, index 2 and best class
                // 3 set bestScores[13].
                val best = VectorOps.maximum(classifier.weightedScores, classifier.index * classCount, classCount)
                val bestScore = best.value
                val bestClass = best.index
                classifier.detected = detected
                VectorOps.copy(classifier.bestScores, classifier.index * classCount, classifier.emptyScores, 0, classifier.scoreCount)
                val bestScores = classifier.bestScores
                val index = classifier.index
                bestScores[classCount * index + bestClass] = bestScore
                classifier.index = (index + 1) % historyCapacity
                // The result is dated half the classifier window before the buffer's timestamp: a
                // 1-second window moves it back 0.5 seconds.
                val resultDate = shiftBySeconds(-classifier.windowSeconds / 2.0, frameTimestamp)
                classifications.add(ClassificationResult(delayedVolume.contrastLevel, bestScore, bestClass, resultDate))
                // classifications keeps at most historyCapacity results, dropping the oldest
                // first.
                if (classifications.size > historyCapacity) {
                    classifications.removeAt(0)
                }
            }

            val recentBuffers = recorder.recentBuffers
            // recentBuffers, energyHistory and volumeHistory are each bounded windows that drop
            // their oldest entry once they go over their limit.
            recentBuffers.add(soundBuffer)
            if (recentBuffers.size > recorder.maxRecentBuffers) {
                recentBuffers.removeAt(0)
            }
            energyHistory.add(bufferVolume.power)
            if (energyHistory.size > analyzer.energyHistorySize) {
                energyHistory.removeAt(0)
            }
            // Stores 10·log10 of the mean power in energyHistory, so a mean power of 0.01 gives
            // -20. The maximum of this history is the peak used when a 30-second segment is
            // closed.
            volumeHistory.add((log10(energyHistory.average()) * 10).toFloat())
            if (volumeHistory.size > analyzer.volumeHistorySize) {
                volumeHistory.removeAt(0)
            }
            val detectedNow = classifier.detected
            // A detection while inactive starts listening at this buffer's time, and every
            // detection moves lastStopMillis forward.
            if (recordingState.state == State.inactive && detectedNow) {
                recordingState.updateState(State.listening, frameTimestamp)
            }
            if (detectedNow) {
                recordingState.lastStopMillis = frameTimestamp
            }
            val recordingStart = recordingState.stateStartMillis
            if (recordingStart != null) {
                val lastDetection = recordingState.lastStopMillis
                if (lastDetection != null && recordingState.state == State.listening) {
                    val recordingDuration = (frameTimestamp - recordingStart).toDuration(DurationUnit.MILLISECONDS)
                    val silence = (frameTimestamp - lastDetection).toDuration(DurationUnit.MILLISECONDS)
                    // && binds tighter than ||. Recording starts after more than 5 seconds of
                    // silence once at least minDuration has passed, or past maxDuration whatever
                    // the silence. Example: listening from 0 s with the last detection at 4 s
                    // reaches 5.1 s of silence at 9.1 s.
                    if (silence > 5.toDuration(DurationUnit.SECONDS) && recordingDuration >= recordingState.minDuration ||
                        recordingDuration > recordingState.maxDuration
                    ) {
                        recordingState.updateState(State.recording, null)
                    }
                }
            }
            // A recording covers from 3 seconds before stateStartMillis up to this buffer. Its
            // categories are summarized from one further second before that start.
            if (recordingState.state == State.recording) {
                val endDate = soundBuffer.date
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = recordingState.stateStartMillis!!
                calendar.add(Calendar.SECOND, -3)
                val timeInMillis = calendar.timeInMillis
                val dateRange = timeInMillis..endDate
                val interests = analyzer.yamnetHandler.summarizeCategories(shiftBySeconds(-1.0, dateRange.first), endDate, 0.0)
                AppLogger.info(interests.toString())
                val format = soundBuffer.format
                val interest = topInterest(interests)
                // The recording is skipped only when the top interest has a config that is marked
                // ignored. The state goes back to inactive either way.
                val classificationConfig = recorder.classificationManager.configFor(interest.label)
                if (classificationConfig == null || !classificationConfig.ignored) {
                    // Only buffers still held in recentBuffers and inside the range are saved, and
                    // the start date is the date of the first one kept.
                    val rangeBuffers = recentBuffers.filter { it.date in dateRange }
                    val recordingStartDate = rangeBuffers.firstOrNull()?.date ?: dateRange.first
                    val sampleArrays = rangeBuffers.map { it.audio.floatChannelData }
                    // Saving runs in the recorder's scope on the IO dispatcher, with the sample
                    // arrays and buffer list as they stand at this moment.
                    recorder.scope.launch(Dispatchers.IO) {
                        recorder.saveRecording(recordingStartDate, sampleArrays, format, rangeBuffers, interests)
                    }
                }
                recordingState.updateState(State.inactive, null)
            }
        }
        (buffer as Buffer).clear()
    }

    /**
     * Called from stopAndReset. DebugFlags only controls whether a debug line is logged.
     */
    fun releaseResources() {
        if (DebugFlags.enabled) {
            val log = AppLogger
            log.tag("AudioSleepProcessor")
            val message = runCatching { "stopVisualizationIfNeeded" }
            val error = message.exceptionOrNull()
            log.debug(if (error != null) "Unable to execute msg(), $error" else message.getOrThrow())
        }
        val motionState = this.motionState
        if (motionState != null) {
            // Cancelling and clearing the job, then dropping both references, stops processPayload
            // from attaching and submitting progress.
            motionState.job?.cancel(null)
            motionState.job = null
        }
        this.motionState = null
        progressSource = null
    }
}
