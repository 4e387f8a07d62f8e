package app.core

import app.chart.jobs.SleepReportBuilder
import app.database.SleepSession
import app.settings.SleepSoundSource
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.MergeSessionState
import com.dorbenor.app.model.SleepRating
import com.dorbenor.app.model.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import kotlin.time.Duration.Companion.seconds

/** The log's summary pages the stored nights by week, and a night's stats count time asleep without awake time and latency, and its cards show its latency, awake time and rating. */
@RunWith(RobolectricTestRunner::class)
class SleepSummaryUseCaseTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theStoredNightsArePagedByWeekAndSummedUp() = runBlocking {
        val koin = GlobalContext.get()
        val db = koin.get<AppDatabase>()
        koin.get<SleepSoundSource>().hasSessions = true
        // Monday and Wednesday of one week, Tuesday of the next.
        val sessions = listOf(20231113, 20231115, 20231121).mapIndexed { i, ymd ->
            SleepSession(
                referenceDate = 1_699_912_800_000L + i * 86_400_000L, utcOffset = 0.0, durationSeconds = 28_800.0,
                asleepTime = 900.0, awakeDuration = 1_800.0, devicePlacement = DevicePlacement.entries.first(),
                mergeSessionState = MergeSessionState.NO_MERGE_AVAILABLE, adjustedYMD = ymd, sleepRating = SleepRating.RATING_4,
            ).also {
                it.sleepSessionId = db.sleepSessionDao().insert(it)
                db.chartDataDao().insert(koin.get<SleepReportBuilder>().buildReport(it))
            }
        }
        val summary = koin.get<SleepSummaryUseCase>()

        val pager = summary.loadSummary()
        assertEquals(sessions.map { it.sleepSessionId }, pager.sessions.map { it.sleepSessionId })
        assertEquals(2, pager.weekCount)

        val stats = summary.toSessionUiModel(sessions[0])
        assertEquals(26_100.seconds, stats.sessionTrackData.timeSleeping)
        // The cards: time to fall asleep, time awake and the night's own rating.
        assertEquals("15min", stats.sessionTrackData.onSet.toString())
        assertEquals("30min", stats.sessionTrackData.awake.toString())
        assertEquals(4, stats.sessionTrackData.rating)
    }
}
