/*
 * Runs one night of sleep tracking, from start to teardown. start moves the State from Init to
 * Started and attaches the audio result listener. It then creates or resumes a session and its
 * active recording on a private single thread, and hands off to processing on the DSP thread.
 * Incoming sleep segments pile up in sleepSegments and are written into that recording every few
 * segments. stopRecording decides, from the total recorded time, whether the session is discarded
 * or built, and stopAndDestroy either destroys at once or first runs updateNightState. The State
 * ordinal gates these calls so that each one only acts at the right step.
 */
package app.sleep3

import app.alarm2.AlarmHandler
import analytics2.AnalyticsTracker as Analytics
import analytics2.SleepStatsLogger as SleepTrackingAnalytics
import android.os.Build
import com.dorbenor.app.analytics.AnalyticsEvents.SessionTracking.SleepSessionEvent
import com.dorbenor.app.model.SourceType
import app.sleep3.NightTimeServiceUseCase.State
import app.main.screen.SleepTrackingConfig
import app.main.screen.SoundRecordings as SoundRecordingsConfig
import app.database.Recording
import app.recording3.RecordingFileStore as DebugAudioFileManager
import debug.DebugFlags
import app.json.JsonFactory as JsonBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.threading.ThreadChecker
import app.logging.AppLogger as Logger
import policy.SessionDiscardPolicy
import app.playback.AudioProcessor as AudioSleepProcessor
import app.signal.PriraLorProcessor as SleepStageProcessor
import app.chartmodel.SleepSegment as SleepStageSegment
import app.repository.SnoozeRepository as RecordingRepository
import app.scope.AppScope
import compression.AesCipher as DataEncryptor
import app.sleep.async.SleepSessionRepo as SessionsRepository
import app.settings.SleepSoundSource as Settings
import time.Clocks
import time.TimeSpan
import tracking.ServiceStartTracker
import app.core.SoundRecordingsCountReporter as CountSoundRecordings
import app.core.SessionRecordingCleaner as DiscardPendingSessionRecordings
import app.core.SleepAidStatus as PauseSleepAidsOnBatteryLow
import app.core.SettingsHolder2 as RecordingTooShort
import app.core.PremiumSleepAidResolver as SleepAidsDuration
import java.util.Collections
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.properties.Delegates
import kotlin.time.DurationUnit
import kotlin.time.toDuration

private const val TAG = "NightTimeServiceUseCase"

/**
 * The message lambda is run inside runCatching, so a lambda that throws logs a fallback line
 * instead of breaking the caller.
 */
private inline fun log(tag: String, message: () -> String) {
    Logger.tag(tag)
    val result = runCatching(message)
    val error = result.exceptionOrNull()
    Logger.d(if (error != null) "Unable to execute msg(), $error" else result.getOrThrow())
}

// Only logs when verbose debug logging is switched on.
private inline fun debugLog(tag: String, message: () -> String) {
    if (DebugFlags.verboseLogging) {
        log(tag, message)
    }
}

class NightTimeServiceUseCase(
    private val config: SleepTrackingConfig,
    val soundRecordingsConfig: SoundRecordingsConfig,
    val alarmHandler: AlarmHandler,
    val settings: Settings,
    val audioSleepProcessor: AudioSleepProcessor,
    val nightTimeServiceManager: NightTimeServiceLauncher,
    private val recordingRepository: RecordingRepository,
    private val analytics: Analytics,
    private val sleepSessionConstructor: SleepSessionProcessor,
    private val sessionsRepo: SessionsRepository,
    private val sleepStageProcessor: SleepStageProcessor,
    private val dataEncryptor: DataEncryptor,
    private val jsonBridge: JsonBridge,
    private val sleepTrackingAnalytics: SleepTrackingAnalytics,
    private val debugAudioFileManager: DebugAudioFileManager,
    val recordingTooShort: RecordingTooShort,
    private val discardPendingSessionRecordings: DiscardPendingSessionRecordings,
    val lorsaZoDuration: SleepAidsDuration,
    val countSoundRecordings: CountSoundRecordings,
    private val pauseLorsaZoOnBatteryLow: PauseSleepAidsOnBatteryLow,
) : CoroutineScope {

    /**
     * Holds settings.lastRecordingEndTime as it was when the recording began, so a discarded
     * session can put lastSessionEndTime back to it.
     */
    private var previousLastRecordingEndTime: Long = 0L

    /**
     * Stays null until initNewRecording inserts the row, and addSleepSegment requires it to be
     * set.
     */
    private var activeRecordingId: Long? = null

    /**
     * Wraps the same settings object; stopRecording reads allowEmptySessions through it.
     */
    private val sessionDiscardPolicy = SessionDiscardPolicy(settings)

    /**
     * With SupervisorJob, one failing child does not cancel the others, such as the alarm
     * collector.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    // Recording work runs on its own single thread.
    private val recordingDispatcher =
        Executors.newSingleThreadExecutor { runnable -> Thread(runnable) }.asCoroutineDispatcher()
    /**
     * Shares this scope's Job, so cancelling coroutineContext in destroy also cancels work running
     * on the recording thread.
     */
    val recordingContext: CoroutineContext =
        coroutineContext + recordingDispatcher

    /**
     * Stored on every new recording row.
     */
    private val deviceInfo = "${Build.MANUFACTURER} - ${Build.MODEL}. v${Build.VERSION.SDK_INT}"

    var state: State = State.Init

    /**
     * Grows for the whole session and is never cleared here; each save encodes all of it.
     */
    val sleepSegments: MutableList<SleepStageSegment> = Collections.synchronizedList(ArrayList())

    /**
     * Throws IllegalStateException if it is read before initNewRecording assigns it.
     */
    var currentSleepSessionId: Long by Delegates.notNull()
        private set

    // Counts down the segments left until the active recording is saved.
    private var segmentsUntilSave: Int

    /**
     * Read from settings on every access, so its value changes once initNewRecording writes a new
     * reference start time.
     */
    val referenceStartTime: Long
        get() = settings.referenceStartTime

    /**
     * Every alarm event calls stopAndDestroy, whatever the current state.
     */
    init {
        log(TAG) { "Init" }
        launchLogged("alarmHandler.alarmActiveEvent.collect", EmptyCoroutineContext) {
            alarmHandler.alarmActiveEvent.collect { stopAndDestroy() }
        }
        segmentsUntilSave = config.segmentsPerSave
    }

    /**
     * The completion handler gets a non-null cause on failure and also on cancellation, so
     * coroutines cancelled by destroy are logged here too.
     */
    private fun launchLogged(tag: String, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job {
        debugLog(tag) { "launch coroutine" }
        val job = launch(context, block = block)
        job.invokeOnCompletion { error ->
            if (error != null) {
                Logger.e("$tag: $error", error)
            }
        }
        return job
    }

    /**
     * Returns true when the session was discarded. A second call, or any call from
     * StoppedRecording onward (level 2 or more), returns false and changes nothing.
     */
    suspend fun stopRecording(): Boolean {
        if (state.level >= 2) {
            return false
        }
        state = State.StoppedRecording
        audioSleepProcessor.resultListener = null
        val recordings = recordingRepository.getRecordings(referenceStartTime)
        // Total length of all recordings under this reference start; a recording from 0 s to 1200
        // s adds 1200.
        var sessionDurationSeconds = 0.0
        for (recording in recordings) {
            sessionDurationSeconds += recording.endSeconds - recording.startSeconds
        }
        val allowEmptySessions = sessionDiscardPolicy.settings.allowEmptySessions
        val isSessionTooShort = !sessionDiscardPolicy.settings.allowEmptySessions &&
            sessionDurationSeconds < config.minSessionDurationSeconds
        val isSessionBelowAbsoluteMin = sessionDurationSeconds < config.absoluteMinSessionDurationSeconds
        // If empty sessions are allowed, nothing is discarded. Otherwise, with a minimum of 1800
        // s, a night of 1200 s is discarded.
        val shouldDiscardSession = !allowEmptySessions && (isSessionBelowAbsoluteMin || isSessionTooShort)
        debugLog("ShouldDiscardSession") {
            "stopRecording - ShouldDiscardSession:$shouldDiscardSession" +
                ", isSessionBelowAbsoluteMin:$isSessionBelowAbsoluteMin" +
                ", isSessionTooShort: $isSessionTooShort" +
                ", sessionDurationSeconds:$sessionDurationSeconds" +
                ", allowEmptySessions:$allowEmptySessions"
        }
        try {
            // A failed require is caught below, logged and rethrown, and the finally block still
            // clears the active session fields.
            require(referenceStartTime > 0L) { "Invalid referenceStartTime:$referenceStartTime" }
            if (shouldDiscardSession) {
                discardPendingSessionRecordings(referenceStartTime)
                // Puts back the last-recording end time from before this recording, so an
                // abandoned night does not count as the last session end.
                settings.lastSessionEndTime = previousLastRecordingEndTime
                analytics.trackSleepSession(
                    SleepSessionEvent.Abandon,
                    sessionDurationSeconds.toDuration(DurationUnit.SECONDS)
                )
            } else {
                val session = sleepSessionConstructor.construct(referenceStartTime, settings.allowEmptySessions)
                // More than one recording in the constructed session means an earlier one was
                // resumed, so the session is reported as extended.
                val event = if (session.recordingCount > 1) {
                    SleepSessionEvent.Extend
                } else {
                    SleepSessionEvent.Complete
                }
                analytics.trackSleepSession(event, sessionDurationSeconds.toDuration(DurationUnit.SECONDS))
            }
        } catch (e: Exception) {
            Logger.e("End session failure: $e", e)
            throw e
        } finally {
            // Runs on success and on failure alike, so no active reference start time is left
            // behind.
            settings.activeReferenceStartTime = 0L
            settings.lastStopTime = Clocks.system.currentTimeMillis()
            settings.lastActivityTime = Clocks.system.currentTimeMillis()
        }
        return shouldDiscardSession
    }

    /**
     * Returns the reference start time now in settings, which is either the previous one or now.
     */
    suspend fun initNewRecording(): Long {
        previousLastRecordingEndTime = settings.lastRecordingEndTime
        val now = Clocks.system.currentTimeMillis()
        val previousReferenceStartTime = settings.referenceStartTime
        val secondsSinceReferenceStart = (now - previousReferenceStartTime) / 1000.0
        val lastRecordingEndTime = settings.lastRecordingEndTime
        // Computed before settings.referenceStartTime is reassigned, so it equals
        // secondsSinceReferenceStart.
        val secondsSinceStart = (now - referenceStartTime) / 1000.0
        val secondsSinceLastRecording = (now - lastRecordingEndTime) / 1000.0
        // A resume needs both checks. With maxSessionDurationSeconds of 36000, a session that
        // started 10800 s ago passes, because 10800 is below 18000, and the gap since the last
        // recording must still be under maxResumeGapSeconds.
        val isWithinHalfSession = secondsSinceReferenceStart < config.maxSessionDurationSeconds / 2
        val isShortPause = secondsSinceLastRecording < config.maxResumeGapSeconds
        val resumeSession = isWithinHalfSession && isShortPause
        val startSeconds: Double
        if (resumeSession) {
            settings.referenceStartTime = previousReferenceStartTime
            // A resumed recording starts at its offset from the old reference start, not at zero.
            startSeconds = secondsSinceReferenceStart
        } else {
            settings.referenceStartTime = now
            startSeconds = 0.0
        }
        // referenceStartTime now returns the value written just above, so a resumed night finds
        // its existing session row.
        val session = sessionsRepo.sleepSessionDao.getByReferenceStartTime(referenceStartTime)
            ?: sessionsRepo.createSession()
        currentSleepSessionId = session.id
        nightTimeServiceManager.state.value = ActiveState(session.id)
        log(TAG) {
            "initNewRecording sleepSessionId:$currentSleepSessionId, referenceStartTime:$referenceStartTime"
        }
        // Resume is picked on the short pause alone; otherwise Restart is picked within 2 hours of
        // the reference start, and New after that.
        val event = if (isShortPause) {
            SleepSessionEvent.Resume
        } else if (secondsSinceStart < TimeSpan.hours(2L).seconds) {
            SleepSessionEvent.Restart
        } else {
            SleepSessionEvent.New
        }
        analytics.trackSleepSession(event, null)
        settings.activeReferenceStartTime = referenceStartTime
        // Start and end are both startSeconds and the data is empty, so the row has zero length
        // until the first save in addSleepSegment.
        val recording = Recording(
            currentSleepSessionId,
            referenceStartTime,
            startSeconds,
            startSeconds,
            settings.devicePlacement,
            deviceInfo,
            SourceType.MAIN,
            1,
            EMPTY_DATA,
            0L
        )
        // The id returned by the insert is what addSleepSegment later loads and updates.
        activeRecordingId = recordingRepository.database.recordingDao().insert(recording)
        log(TAG) { "Creating new active recording" }
        return referenceStartTime
    }

    suspend fun addSleepSegment(segment: SleepStageSegment) {
        sleepSegments.add(segment)
        // Decrements before comparing, so with segmentsPerSave of 3 the third segment triggers a
        // save. The counter is reset before the update is attempted.
        if (--segmentsUntilSave != 0) {
            return
        }
        segmentsUntilSave = config.segmentsPerSave
        try {
            // If no recording has been inserted yet, this throws, and the exception is logged and
            // rethrown. The counter has already been reset, so the next try comes a full
            // segmentsPerSave later.
            val recordingId = requireNotNull(activeRecordingId)
            val recording = requireNotNull(recordingRepository.database.recordingDao().getById(recordingId))
            // startSeconds is kept, and the end moves to the newest segment's end.
            val updated = recording.copy(
                endSeconds = segment.endSeconds,
                data = Recording.encodeSegments(sleepSegments, jsonBridge, dataEncryptor)
            )
            recordingRepository.update(updated)
            log(TAG) { "Sleep segment saved: activeRecordingDuration:${updated.endSeconds - updated.startSeconds}s" }
        } catch (e: Exception) {
            Logger.e("Failed to add sleep segment: $e", e)
            throw e
        }
    }

    fun destroy() {
        log(TAG) { "Destroy" }
        // Pending events are logged at once, and both the list and the events file are then
        // cleared.
        val pendingEvents = sleepTrackingAnalytics.pendingEvents
        sleepTrackingAnalytics.uploadJob?.cancel()
        sleepTrackingAnalytics.uploadJob = null
        sleepTrackingAnalytics.logEvents(pendingEvents)
        pendingEvents.clear()
        sleepTrackingAnalytics.eventsFile().delete()
        // The battery observer runs in AppScope, outside this scope, so it has to be cancelled by
        // hand.
        pauseLorsaZoOnBatteryLow.job?.cancel()
        coroutineContext.cancel()
        // Closed after the cancel, which frees the single recording thread.
        recordingDispatcher.close()
        state = State.Destroyed
    }

    fun start() {
        log(TAG) { "Start, state:$state" }
        val current = state
        // Calling it again while Started does nothing; any other state fails the require.
        if (current == State.Started) {
            return
        }
        require(current == State.Init) { "Invalid state:$current, must be Init" }
        ServiceStartTracker.onStart()
        state = State.Started
        // The listener is attached before the recording is set up; stopRecording detaches it
        // again.
        audioSleepProcessor.resultListener = NightTimeServiceMessageHandler(this, 0)
        settings.interruptionReason = -1
        settings.interruptionCount = -1
        launchLogged("initNewRecording", recordingContext) {
            val referenceStartTime = initNewRecording()
            // Processing runs on the DSP thread that ThreadChecker guards; no debug audio file is written.
            withContext(ThreadChecker.singleThreadDispatcher) { startProcessing(referenceStartTime, null) }
        }
        // Both jobs live in AppScope, and destroy cancels them.
        pauseLorsaZoOnBatteryLow.job = AppScope.launch { pauseLorsaZoOnBatteryLow.observeBatteryLevel() }
        // The night's samples, which destroy logs as session_tracking_stats.
        sleepTrackingAnalytics.uploadJob = AppScope.launch { sleepTrackingAnalytics.trackSession() }
    }

    fun stopAndDestroy() {
        log(TAG) { "stopAndDestroy state:$state" }
        // Only Init has level below 1: tracking never started, so destroy runs at once.
        if (state.level < 1) {
            state = State.Finishing
            nightTimeServiceManager.state.value = DestroyedState(false)
            destroy()
        } else {
            val job = launchLogged("stopAndDestroyCoroutine", recordingContext) { updateNightState() }
            // invokeOnCompletion also fires on failure or cancellation, so destroy runs even if
            // updateNightState throws.
            job.invokeOnCompletion { destroy() }
        }
    }

    /** Calls [onAlarm] each time the alarm starts ringing. */
    suspend fun observeAlarm(onAlarm: () -> Unit) {
        alarmHandler.alarmActiveEvent.collect { onAlarm() }
    }

    /** Waits until this use case is destroyed, then calls [onFinish]. */
    suspend fun observeFinish(onFinish: () -> Unit) {
        NightTimeServiceWaiter(this, 0).invoke(this)
        onFinish()
    }

    companion object {
        /**
         * Shared empty payload for rows that have no segments yet.
         */
        private val EMPTY_DATA = ByteArray(0)
    }

    /** Init, Started, StoppedRecording, Finishing, Destroyed: level and order both give the step. */
    enum class State {
        /**
         * level and order are both the ordinal, so reordering these entries changes the checks in
         * stopRecording and stopAndDestroy.
         */
        Init, Started, StoppedRecording, Finishing, Destroyed;

        val level get() = ordinal
        val order get() = ordinal
    }
}
