package app.demo

import app.chart.jobs.DemoDataLoader
import app.database.ChartData
import app.database.SleepSession
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The demo nights that the app's DemoDataLoader writes when Koin builds it: each night's chart is stored under that night's id. */
@RunWith(RobolectricTestRunner::class)
class DemoSessionGeneratorTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun eachDemoNightsChartIsStoredUnderItsSession() = runBlocking {
        val loader = GlobalContext.get().get<DemoDataLoader>()
        var nights: List<SleepSession> = emptyList()
        var charts: List<ChartData> = emptyList()
        val deadline = System.currentTimeMillis() + 10_000L
        while (charts.isEmpty() && System.currentTimeMillis() < deadline) {
            delay(50L)
            nights = loader.sleepSessionDao().getRecentFilteredSessions(false)
            charts = loader.chartDataDao().findBySessionIds(nights.map { it.sleepSessionId }) as List<ChartData>
        }
        assertEquals(28, nights.size)
        assertEquals(nights.map { it.sleepSessionId }.toSet(), charts.map { it.sleepSessionId }.toSet())
        // wakeUpTime counts from the night's start, as SleepSessionSaver stores it: after falling asleep, by the end.
        assertTrue(nights.all { it.wakeUpTime > it.asleepTime && it.wakeUpTime <= it.durationSeconds })
    }
}
