package app.sleep3

import app.alarm4.DreamEntryRepository
import app.alarm4.PelleRexRepository
import app.analysis.SessionSnapshot
import app.concurrency.AppDispatchers
import app.core.SleepSessionDeleter
import app.database.InactivePeriod
import app.database.Recording
import app.database.SleepSession
import app.json.JsonFactory
import app.main.screen.SleepTrackingConfig
import app.repository.AlarmDeleter
import app.repository.SnoozeRepository
import app.settings.SleepSoundSource
import app.signal.PriraLorProcessor
import app.sleep.async.SleepSessionRepo
import time.Clock2 as AppClock
import app.timeline.SessionTimeline
import app.usecase.WakeUpRepository
import app.util.coroutine.BedtimeRepository
import app.logging.AppLogger
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.dorbenor.app.model.InactiveSource
import com.dorbenor.app.model.MergeSessionState
import com.dorbenor.charts.model.InactiveType
import com.dorbenor.sleepanalyzer.model.SegmentEvent
import compression.AesCipher
import kotlinx.coroutines.withContext
import kotlin.math.roundToLong

/**
 * Processor responsible for sleep session management operations.
 *
 * Operations:
 * - Recalculating a session from its recordings and inactive periods
 * - Gap detection: filling data gaps between recordings with awake periods
 * - Session merging: merging a session into the previous one
 */
class SleepSessionProcessor(
    val jsonBridge: JsonFactory,
    val dataEncryptor: AesCipher,
    val sleepSessionRepository: SleepSessionRepo,
    val inactiveRepository: AlarmDeleter,
    val sleepStageProcessor: PriraLorProcessor,
    val chartDataRepository: BedtimeRepository,
    val settings: SleepSoundSource,
    val recordingRepository: SnoozeRepository,
    val createChartDataUseCase: WakeUpRepository,
    val dailyGoalRepository: DreamEntryRepository,
    val pelleRexRepository: PelleRexRepository,
    val deleteSessionUseCase: SleepSessionDeleter,
    val config: SleepTrackingConfig,
) {
    companion object {
    fun logTiming(
        msg: String,
        startTime: Long,
    ) {
        // Time is measured from the start value passed in, so repeated calls with the same value
        // give running totals, not step times.
        val elapsedTime = AppClock.clock.currentTimeMillis() - startTime
        AppLogger.log.i("==========> $msg: ${elapsedTime}ms")
    }
    }

    /**
     * Resets sleep session references in settings to 0, clearing any active session state.
     *
     * Also ensures hasSessions flag is up-to-date by checking session count.
     */
    suspend fun refreshSleepState() {
        settings.activeRecordingStartTime = 0L
        settings.setSleepStateFlag(0L)
        settings.currentSessionRefDate = 0L

        // Ensure hasSessions reflects reality
        val count = sleepSessionRepository.sessionDao().deleteAllInactive() as Int
        // The flag is set from the stored session count, not assumed.
        settings.hasSessions = count > 0
    }

    /**
     * Fills data gaps between recordings with awake inactive periods.
     *
     * 1. Create gap InactivePeriod objects between consecutive recordings
     * 2. Compare with existing inactive periods in database
     * 3. Insert the gaps that are not stored yet
     *
     * @param sleepSessionId Id of the session
     * @param referenceDate Reference date of the session
     * @param recordings List of recordings for this session
     * @return List of inactive periods of the session after gap filling
     */
    suspend fun fillDataGaps(
        sleepSessionId: Long,
        referenceDate: Long,
        recordings: List<Recording>,
    ): List<InactivePeriod> {
        val existingGaps = inactiveRepository.getInactivePeriods(sleepSessionId)
        // With zero or one recording there is no pair to fill between, so the stored periods are
        // returned unchanged.
        if (recordings.size <= 1) return existingGaps

        // Create gap inactive periods between consecutive recordings
        val gaps =
            recordings
                .zipWithNext { start, end ->
                    InactivePeriod(
                        sleepSessionId = sleepSessionId,
                        referenceDate = referenceDate,
                        startTime = start.endTime + config.maxSessionGapToManualMerge,
                        endTime = end.startTime - config.maxSessionGapToManualMerge,
                        inactiveType = InactiveType.awake,
                        source = InactiveSource.DATA_GAP,
                        id = 0L,
                    )
                }.associateBy { it.key }

        // Insert gaps that are not stored yet
        val missingGaps = gaps.keys - existingGaps.map { it.key }.toSet()
        // Gaps are matched to stored periods by key, so running the fill again inserts no
        // duplicates. If two gaps share a key, associateBy keeps only the later one.
        if (missingGaps.isEmpty()) return existingGaps
        for (key in missingGaps) {
            inactiveRepository.database.pelleRexDao().insert(gaps.getValue(key))
        }

        // The periods are read again so the result holds the stored rows rather than the unsaved
        // gap objects with id 0.
        return inactiveRepository.getInactivePeriods(sleepSessionId)
    }

    /**
     * Moves the note of a merged session to the target session, appending it to an existing note.
     */
    suspend fun mergeSessionNotes(
        mergedSession: SleepSession,
        targetSession: SleepSession,
    ) {
        // If the merged session has no note, there is nothing to move.
        val mergedNote = dailyGoalRepository.getDailyGoal(mergedSession.sleepSessionId) ?: return
        val existingNote = dailyGoalRepository.getDailyGoal(targetSession.sleepSessionId)

        val targetNote =
            if (existingNote != null) {
                // Both texts are kept, with the merged note appended on a new line.
                existingNote.copy(text = existingNote.text + "\n" + mergedNote.text)
            } else {
                mergedNote.copy(sleepSessionId = targetSession.sleepSessionId)
            }

        dailyGoalRepository.dao.upsert(targetNote)
    }

    /**
     * Merges a sleep session into the previous session.
     *
     * Recordings and inactive periods are shifted onto the timeline of the previous session,
     * the time between both sessions is stored as a user inactive period, the previous session
     * is rebuilt, notes and dream journal entries are moved and the merged session is deleted.
     *
     * @return the previous session, or null if there is none
     */
    suspend fun processSession(
        session: SleepSession,
        calculateAllSegments: Boolean,
    ): SleepSession? {
        // Without an earlier session nothing is merged and nothing is written.
        val previousSession =
            sleepSessionRepository.sessionDao().findPreviousSession(session.referenceDate) ?: return null

        // Offset in seconds between the two sessions
        val offset = ((session.referenceDate - previousSession.referenceDate) / 1000.0).roundToLong()
        // As LogDayDataUseCase.mergeShortSessions: only a short gap, a merged length under the limit
        // and no earlier refusal allow a merge; nights further apart stay apart.
        if ((session.referenceDate - previousSession.endMillis) / 1000.0 >= config.maxSessionGapToManualMerge ||
            (session.endMillis - previousSession.referenceDate) / 1000.0 >= config.maxSessionLengthSeconds ||
            session.mergeSessionState == MergeSessionState.USER_CHOSE_NOT_TO_MERGE) return null

        val recordings = recordingRepository.updateEndTime(session.sleepSessionId)
        // Throws IllegalArgumentException before any data is changed.
        require(recordings.isNotEmpty())

        // Segment data is decoded, shifted and encoded again so segment times move by the same
        // offset as the recording's start and end.
        val shiftedRecordings =
            recordings.map { recording ->
                val shiftedSegments =
                    recording.decodeSegments(jsonBridge, dataEncryptor).map { it.copy(time = it.time + offset) }
                recording.copy(
                    sleepSessionId = previousSession.sleepSessionId,
                    referenceDate = previousSession.referenceDate,
                    startTime = recording.startTime + offset,
                    endTime = recording.endTime + offset,
                    segments = Recording.encodeSegments(shiftedSegments, jsonBridge, dataEncryptor),
                )
            }
        for (recording in shiftedRecordings) {
            recordingRepository.replaceWindow(recording)
        }

        val shiftedInactivePeriods =
            inactiveRepository.getInactivePeriods(session.sleepSessionId).map {
                it.copy(
                    sleepSessionId = previousSession.sleepSessionId,
                    referenceDate = previousSession.referenceDate,
                    startTime = it.startTime + offset,
                    endTime = it.endTime + offset,
                )
            }
        // Existing rows are updated rather than inserted, so they keep their ids.
        for (inactive in shiftedInactivePeriods) {
            inactiveRepository.database.pelleRexDao().update(inactive)
        }

        // The time between both sessions
        val gap = config.maxSessionGapToManualMerge
        // The period between the sessions is marked awake only when calculateAllSegments is true;
        // otherwise it counts as sleep.
        val betweenSessions =
            InactivePeriod(
                sleepSessionId = previousSession.sleepSessionId,
                referenceDate = previousSession.referenceDate,
                startTime = previousSession.durationSeconds + gap,
                endTime = offset - gap,
                inactiveType = if (calculateAllSegments) InactiveType.awake else InactiveType.sleep,
                source = InactiveSource.USER,
                id = 0L,
            )
        inactiveRepository.database.pelleRexDao().insert(betweenSessions)

        // These are read after the updates and the insert, so the rebuild sees the moved
        // recordings and periods and the period between the sessions.
        val previousRecordings = recordingRepository.updateEndTime(previousSession.sleepSessionId)
        val previousInactivePeriods = inactiveRepository.getInactivePeriods(previousSession.sleepSessionId)
        rebuildSegments(
            previousSession,
            previousRecordings,
            previousInactivePeriods,
            MergeSessionState.SESSION_HAS_BEEN_MERGED,
            overrideDeviceIds = true,
            forceRestart = false,
        )

        // Notes and journal entries are moved before the delete below, while the merged session's
        // id still refers to an existing session.
        mergeSessionNotes(session, previousSession)

        pelleRexRepository.getJournalDao().reassignEntries(previousSession.sleepSessionId, session.sleepSessionId)

        // The merged session is deleted last, after every step that reads its id.
        deleteSessionUseCase.deleteSleepSession(session.sleepSessionId)

        return previousSession
    }

    /**
     * Rebuilds the chart data of a sleep session from its recordings.
     *
     * @param session the sleep session to rebuild
     * @param recordings recordings of the session
     * @param sessionInactivePeriods inactive periods whose segments are excluded from analysis
     * @param mergeHistory merge state stored on the session
     * @param overrideDeviceIds if true, resets the last two non-awake segments
     * @param forceRestart passed on to the chart data creation
     * @throws IllegalArgumentException if the recordings list is empty
     */
    suspend fun rebuildSegments(
        session: SleepSession,
        recordings: List<Recording>,
        sessionInactivePeriods: List<InactivePeriod>,
        mergeHistory: MergeSessionState,
        overrideDeviceIds: Boolean,
        forceRestart: Boolean,
    ) {
        val tt = AppClock.clock.currentTimeMillis()
        // Fails before any segment is decoded or any field of the session is changed.
        require(recordings.isNotEmpty())

        logTiming(
            "Start",
            tt,
        )
        val sleepSegments =
            recordings
                .flatMap {
                    it.decodeSegments(jsonBridge, dataEncryptor)
                }.toMutableList()

        // Reset the value of the last two segments unless they are awake
        if (overrideDeviceIds && sleepSegments.size > 2) {
            val offset = 2
            for (i in 0 until offset) {
                val index = sleepSegments.lastIndex - i
                val segment = sleepSegments[index]
                if (segment.segmentEvent() != SegmentEvent.awake) {
                    sleepSegments[index] =
                        segment.copy(deviceMotion = null)
                }
            }
        }

        // Drop segments that fall inside an inactive period
        val filteredSleepSegments =
            sleepSegments.filter { segment ->
                sessionInactivePeriods.none { inactive ->
                    inactive.startTime <= segment.time && segment.time <= inactive.endTime
                }
            }

        logTiming(
            "After sleepSegments",
            tt,
        )

        // Snapshot and timeline are built from the session before its fields are overwritten
        // below.
        val sessionSnapshot = SessionSnapshot(session)
        val sessionTimeline = SessionTimeline(session)

        val lastRecording = recordings.last()
        session.devicePlacement = lastRecording.devicePlacement
        session.durationSeconds = lastRecording.endTime
        session.gentleAwakeningSoundId = settings.gentleAwakeningSoundId
        session.alarmSoundId = settings.alarmSoundId
        session.mergeSessionState = mergeHistory

        // Stage processing and chart creation run on the default dispatcher.
        val chartData =
            withContext(AppDispatchers.default) {
                // The chart calculation runs the stage processing itself; a forced rebuild needs a
                // session with time in bed.
                ChartDataCalculation(this@SleepSessionProcessor, sessionTimeline, ArrayList(filteredSleepSegments), tt,
                    !forceRestart, session, sessionInactivePeriods).run()
            }

        sleepSessionRepository.saveSession(session)
        // Old chart data is deleted before the new data is saved, so the session keeps one set of
        // chart data.
        chartDataRepository.database.chartDataDao().deleteForSession(session.sleepSessionId)
        chartDataRepository.saveChartData(session.sleepSessionId, chartData)
        // After a rebuild at least one session exists.
        settings.hasSessions = true
    }

    /**
     * Recalculates the sleep session of a reference date from its recordings.
     *
     * @param sleepRefDate The sleep reference date to process
     * @return the session together with its number of recordings
     * @throws IllegalArgumentException if there are no recordings for the reference date
     */
    suspend fun recalculateSession(
        sleepRefDate: Long,
        mergeHistory: MergeSessionState = MergeSessionState.NO_MERGE_AVAILABLE,
        overrideDeviceIds: Boolean = true,
        forceRestart: Boolean = false,
    ): RecalculatedSession {
        val tt = AppClock.clock.currentTimeMillis()

        logTiming(
            "Start",
            tt,
        )

        try {
            var recordings = recordingRepository.getRecordingsForReferenceDate(sleepRefDate)
            require(recordings.isNotEmpty()) {
                "No recordings for session refDate:SleepSessionRefDate(value=$sleepRefDate)"
            }

            val sleepSession =
                sleepSessionRepository.sessionDao().findByReferenceDate(sleepRefDate)
                    ?: sleepSessionRepository.setReferenceDate(sleepRefDate)

            // Attach recordings that still belong to another session to this one
            val foreignRecordings =
                recordings.filter {
                    it.sleepSessionId != sleepSession.sleepSessionId
                }
            // Recordings are read again only when some were moved to this session.
            if (foreignRecordings.isNotEmpty()) {
                for (recording in foreignRecordings) {
                    recordingRepository.replaceWindow(recording.copy(sleepSessionId = sleepSession.sleepSessionId))
                }
                recordings = recordingRepository.updateEndTime(sleepSession.sleepSessionId)
            }

            // Gaps are filled after the recordings are attached, so every recording of the date is
            // used.
            val inactivePeriods =
                fillDataGaps(sleepSession.sleepSessionId, sleepSession.referenceDate, recordings)

            rebuildSegments(
                session = sleepSession,
                recordings,
                inactivePeriods,
                mergeHistory,
                overrideDeviceIds,
                forceRestart,
            )

            return RecalculatedSession(sleepSession, recordings.size)
        } finally {
            // Runs whether or not the recalculation throws.
            logTiming("Finished", tt)
        }
    }

    /**
     * Recalculates the session of a reference date; on failure the session is deleted,
     * the sleep state is reset and the error is reported.
     */
    suspend fun resetWithCrashReport(sleepRefDate: Long) {
        // Success returns without cleanup, and setActiveRecordingStartTime runs only if the
        // recalculation did not throw.
        val throwable =
            runCatching {
                recalculateSession(sleepRefDate)
                settings.activeRecordingStartTime = 0L
            }.exceptionOrNull() ?: return

        // On failure the session for the date is removed and the state cleared before the error is
        // reported.
        sleepSessionRepository.sessionDao().deleteByReferenceDate(sleepRefDate)
        refreshSleepState()
        Firebase.crashlytics.recordException(throwable)
        AppLogger.log.e(throwable)
    }
}
