package app.sleep3

import analytics2.SleepStatsLogger
import analytics2.SleepTrackingStatsEntry
import app.alarm2.AlarmHandler
import app.alarm2.AlarmSounds
import app.chartmodel.SleepSegment
import app.core.SessionRecordingCleaner
import app.core.SleepAidStatus
import app.database.InactiveSessionDao
import app.database.Recording
import app.database.RecordingQuery
import app.database.SleepNoteDao
import app.database.SleepSession
import app.main.screen.SleepTrackingConfig
import app.repository.SnoozeRepository
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.sleep.async.SleepSessionRepo
import androidx.sqlite.SQLiteConnection
import dbutil.RoomTransactions
import device.BatteryStatus
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/*
 * The names under which NightTimeServiceUseCase reads its collaborators.
 */

/** Segments kept before the active recording is saved again. */
val SleepTrackingConfig.segmentsPerSave: Int get() = recordingSegmentsToSave
val SleepTrackingConfig.minSessionDurationSeconds: Double get() = minSessionLengthSeconds
val SleepTrackingConfig.absoluteMinSessionDurationSeconds: Double get() = minSessionLenAbsolute
val SleepTrackingConfig.maxSessionDurationSeconds: Double get() = maxSessionLengthSeconds
/** A pause shorter than this resumes the previous session. */
val SleepTrackingConfig.maxResumeGapSeconds: Double get() = maxSessionGapToAutoMerge

/** The reference start of the session being recorded, stored under "referenceStartTime". */
var SleepSoundSource.referenceStartTime: Long
    get() = currentSessionRefDate
    set(value) { currentSessionRefDate = value }

var SleepSoundSource.activeReferenceStartTime: Long
    get() = activeRecordingStartTime
    set(value) { activeRecordingStartTime = value }

/** When the last recording ended; a discarded session puts back the value from before it. */
var SleepSoundSource.lastRecordingEndTime: Long
    get() = lastRecordedBlockTime
    set(value) { lastRecordedBlockTime = value }

var SleepSoundSource.lastSessionEndTime: Long
    get() = lastRecordingEndTime
    set(value) { lastRecordingEndTime = value }

/** The debug switch that keeps sessions shorter than the minimum. */
val SleepSoundSource.allowEmptySessions: Boolean get() = debugDisableMinSessionLength

/** The recording's start and end, in seconds from the reference start. */
val Recording.startSeconds: Double get() = startTime
val Recording.endSeconds: Double get() = endTime

fun Recording.copy(endSeconds: Double, data: ByteArray): Recording = copy(endTime = endSeconds, segments = data)

/** A segment ends at its time, in seconds from the reference start. */
val SleepSegment.endSeconds: Double get() = time

val SnoozeRepository.database get() = appDatabase

suspend fun SnoozeRepository.getRecordings(referenceDate: Long): List<Recording> = getRecordingsForReferenceDate(referenceDate)

/** Writes the recording over the stored one with its id. */
suspend fun SnoozeRepository.update(recording: Recording) = replaceWindow(recording)

/** Inserts the recording and returns its new id. */
suspend fun SleepNoteDao.insert(recording: Recording): Long =
    RoomTransactions.performSuspending(database, false, true) { connection: SQLiteConnection ->
        insertAdapter.insertAndReturnId(connection, recording)
    }

suspend fun SleepNoteDao.getById(id: Long): Recording? =
    RoomTransactions.performSuspending(database, true, false, RecordingQuery(id, this, 2)) as Recording?

val SleepSessionRepo.sleepSessionDao: InactiveSessionDao get() = sessionDao()

suspend fun InactiveSessionDao.getByReferenceStartTime(referenceStartTime: Long): SleepSession? =
    findByReferenceDate(referenceStartTime)

/** The pending session, dated at the reference start that the settings now hold. */
suspend fun SleepSessionRepo.createSession(): SleepSession = setReferenceDate(settings.referenceStartTime)

val SleepSession.id: Long get() = sleepSessionId

/** The number of recordings the session was built from. */
val RecalculatedSession.recordingCount: Int get() = recordingsCount

/** Builds the session of the reference start from its recordings. */
suspend fun SleepSessionProcessor.construct(referenceStartTime: Long, allowEmptySessions: Boolean): RecalculatedSession =
    recalculateSession(referenceStartTime)

/** Emits the alarm sounds each time an alarm starts. */
val AlarmHandler.alarmActiveEvent: Flow<AlarmSounds> get() = alarmState.filterNotNull()

/** Deletes the recordings with the reference start [referenceStartTime], session by session, and then its session. */
suspend operator fun SessionRecordingCleaner.invoke(referenceStartTime: Long) {
    val recordings = recordingRepository.getRecordingsForReferenceDate(referenceStartTime)
    for (sessionId in recordings.map { it.sleepSessionId }.distinct()) {
        deleteSessionRecordings(sessionId)
    }
    // The pending session that initNewRecording made, dated at the reference start, goes with them.
    recordingRepository.appDatabase.sleepSessionDao().deleteByReferenceDate(referenceStartTime)
}

var SleepAidStatus.job: Job?
    get() = sleepAidStatusSubscription
    set(value) { sleepAidStatusSubscription = value }

/** Stops the sleep aid when the battery runs low while not charging; samples once a minute. */
suspend fun SleepAidStatus.observeBatteryLevel() {
    val ticks = MutableStateFlow<Any?>(0)
    batteryStateProvider.observeState(ticks).collect { status: BatteryStatus ->
        if (!status.isCharging && status.level in 0 until LOW_BATTERY_PERCENT && sleepAidRepo.state.value.playing) {
            sleepAidRepo.updateState({ copy(playing = false) }, true)
        }
        delay(60_000L)
        ticks.value = (ticks.value as Int) + 1
    }
}

private const val LOW_BATTERY_PERCENT = 15

val SleepStatsLogger.pendingEvents: MutableList<SleepTrackingStatsEntry> get() = entries

var SleepStatsLogger.uploadJob: Job?
    get() = sessionJob
    set(value) { sessionJob = value }

fun SleepStatsLogger.logEvents(events: List<SleepTrackingStatsEntry>) = logSessionStats(events)

fun SleepStatsLogger.eventsFile(): File = statsFile

/** When tracking last stopped. */
var SleepSoundSource.lastStopTime: Long
    get() = (this as SettingsStore).lastStopTime
    set(value) { (this as SettingsStore).lastStopTime = value }

var SleepSoundSource.lastActivityTime: Long
    get() = (this as SettingsStore).lastActivityTime
    set(value) { (this as SettingsStore).lastActivityTime = value }

/** Why and how often the running session was interrupted; -1 while none was. */
var SleepSoundSource.interruptionReason: Int
    get() = (this as SettingsStore).interruptionReason
    set(value) { (this as SettingsStore).interruptionReason = value }

var SleepSoundSource.interruptionCount: Int
    get() = (this as SettingsStore).interruptionCount
    set(value) { (this as SettingsStore).interruptionCount = value }
