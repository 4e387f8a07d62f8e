/*
 * Fills the database with generated demo nights. A list of SleepSession values comes from
 * DemoSessionGenerator, and forEachWithProgress stores each one through seedSessionExtras,
 * reporting progress after every session. seedSessionExtras inserts the session first and writes
 * its id back. It then adds a chart report, sampled note links and recordings, and by chance a
 * dream journal entry and a daily goal, all keyed by that id. After the first session is stored, a
 * settings flag and a cache token dispatch signal that data exists.
 */
package app.core

import androidx.room.withTransaction
import app.cache.reset.CacheTargets
import app.cache.reset.CacheTokenBus
import app.chart.jobs.SleepReportBuilder
import app.data.SleepNoteRepository
import app.database.DailyGoal
import app.database.PelleRex
import app.database.Recording
import app.database.SleepNote
import app.database.SleepSession
import app.database.SleepSessionNoteLink
import app.datetime.DateFormats
import la.ChartUtils.toLocalDate
import app.demo.DemoSessionGenerator
import app.demo.DemoSleepRanges
import app.main.screen.SleepTrackingConfig
import app.random.RandomFactory
import app.random.SeededRandom
import app.settings.SleepSoundSource
import app.util4.sampleRandom
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.DreamType
import com.dorbenor.app.model.SourceType
import com.dorbenor.app.model.database.AppDatabase
import time.Clock2

class DemoDataSeeder(
    val db: AppDatabase,
    val dataGenerator: DemoSessionGenerator,
    val renleFenRepo: SleepNoteRepository,
    val chartGenerator: SleepReportBuilder,
    val settings: SleepSoundSource,
    val resetCacheBridge: CacheTokenBus,
    val dateTimeUtils: DateFormats
) {

    /**
     * Generates demo sessions for [request] starting from the current time,
     * seeds each of them with extras and returns how many were generated.
     */
    suspend fun countGeneratedNights(
        request: RandomDataRequest,
        progress: (Int, Int) -> Unit
    ): Int {
        val totalSessions = dataGenerator.generateSessions(
            request.sessionCount,
            Clock2.current.currentTimeMillis(),
            DemoSleepRanges.INSTANCE,
            request.seed
        )
        forEachWithProgress(totalSessions, request, progress)
        return totalSessions.size
    }

    /**
     * populate must run before sessions is read, because the sessions list is taken from the
     * generator only after populate has filled it for request.
     */
    suspend fun generateAndCountSessions(
        request: RandomDataRequest,
        progress: (Int, Int) -> Unit
    ): Int {
        dataGenerator.populate(request)

        val totalSessions = dataGenerator.sessions
        forEachWithProgress(totalSessions, request, progress)

        return totalSessions.size
    }

    suspend fun forEachWithProgress(
        totalSessions: List<SleepSession>,
        request: RandomDataRequest,
        progress: (Int, Int) -> Unit,
    ) {
        // Notes are loaded once and shared by every session, not reloaded per session.
        val availableNotes = renleFenRepo.initialize()

        totalSessions.forEachIndexed { index, session ->
            seedSessionExtras(request, session, availableNotes)

            // index is zero-based, so a list of 5 reports (0, 5) through (4, 5). An empty list
            // reports nothing and leaves hasSessions untouched.
            progress(index, totalSessions.size)

            // Runs only after the first session is stored, so the flag and cache reset happen as
            // soon as any data exists, not once per session.
            if (index == 0) {
                settings.hasSessions = true
                resetCacheBridge.dispatchTokens(CacheTargets)
            }
        }
    }

    suspend fun seedSessionExtras(
        request: RandomDataRequest,
        session: SleepSession,
        availableNotes: List<SleepNote>
    ) {
        /* Grab the AUTO-GENERATED PK back from Room ------------------ */
        val sessionId: Long = db.sleepSessionDao().insert(session)
        // The id must be on the session before the chart report and every link, recording and
        // marker below, because they all read session.sleepSessionId.
        session.sleepSessionId = sessionId

        /* Generate chart data (needs final PK) ----------------------- */
        val chartData = chartGenerator.buildReport(session)
        db.chartDataDao().insert(chartData)

        /* Optional extras -------------------------------------------- */
        availableNotes.sampleRandom(session.referenceDate).forEach { note ->
            db.sleepSessionNoteDao().upsertLink(
                SleepSessionNoteLink(
                    sleepSessionId = session.sleepSessionId,
                    sleepNoteId = note.sleepNoteId
                )
            )
        }
        RandomFactory.create(session.referenceDate).let { rnd ->
            if (request.shuffle) {
                val trackingConfig = SleepTrackingConfig()
                val segmentLength = trackingConfig.recordingSegmentLengthSeconds
                // Equals durationSeconds / segmentLength. With 30-second segments, an 8-hour night
                // (28800 s) gives 2 × 480 = 960; toInt below drops any partial last segment.
                val sectionCount = 60.0 / segmentLength * (session.durationSeconds / 60.0)
                // Both checks throw IllegalArgumentException with the session text if the id or
                // the reference date is still 0.
                require(session.sleepSessionId != 0L) { "SleepSession.sleepSessionId == 0L!\n$session" }
                require(session.referenceDate != 0L) { "SleepSession.referenceDate == 0L!\n$session" }
                // All segments of the session are written in one transaction
                db.withTransaction {
                    for (i in 0 until sectionCount.toInt()) {
                        insertSleepSegment(session, segmentLength, i, rnd)
                    }
                }
            } else {
                // Without shuffle, one recording spans the whole night, from 0 to durationSeconds.
                insertSleepSegment(session, session.durationSeconds, 0, rnd)
            }

            if (request.dreamJournals.chance(rnd.nextBoolean())) {
                // A separate generator built from the same referenceDate, so the journal text and
                // bit map draw nothing from rnd.
                val markerRnd = RandomFactory.create(session.referenceDate)
                // dreamTypesBitMap is bounded by (1 shl entries) - 1; with three DreamType entries
                // that bound is 7. The date is the session's local date in ISO form, built from
                // utcOffset and referenceDate.
                db.inactiveDao().save(
                    PelleRex(
                        sleepSessionId = session.sleepSessionId,
                        text = "Random dream journal ${markerRnd.nextInt(1, 4)}",
                        dreamTypesBitMap = markerRnd.nextInt(0, (1 shl DreamType.entries.size) - 1),
                        id = 0L,
                        date = dateTimeUtils.iso.format(toLocalDate(session.utcOffset, session.referenceDate))
                    )
                )
            }

            if (request.dailyGoals.chance(rnd.nextBoolean())) {
                val markerRnd = RandomFactory.create(session.referenceDate)
                db.dailyGoalDao().upsert(
                    DailyGoal(
                        completed = false,
                        text = "Random daily goal ${markerRnd.nextInt(1, 4)}",
                        id = 0L,
                        sleepSessionId = session.sleepSessionId,
                    )
                )
            }
        }
    }

    /**
     * Segment i covers i × sectionDuration to (i + 1) × sectionDuration; index 2 with 30 s gives
     * 60 to 90.
     */
    suspend fun insertSleepSegment(
        session: SleepSession,
        sectionDuration: Double,
        segmentIndex: Int,
        rnd: SeededRandom
    ) {
        db.recordingDao().deleteAndInsert(
            Recording(
                sleepSessionId = session.sleepSessionId,
                referenceDate = session.referenceDate,
                startTime = segmentIndex * sectionDuration,
                endTime = (segmentIndex + 1) * sectionDuration,
                devicePlacement = DevicePlacement.MATTRESS,
                deviceType = "",
                sourceType = SourceType.MAIN,
                0,
                segments = rnd.nextBytes(0),
                0L
            )
        )
    }
}
