package analytics2

import app.sleep3.NightTimeServiceUseCase
import device.BatteryMonitor
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock

/**
 * At a night's end (NightTimeServiceUseCase.destroy, from the app's Koin) the samples gathered by SleepStatsLogger go out
 * as session_tracking_stats events, one per run of equal samples lasting 5 minutes or more; the samples and their file go.
 */
@RunWith(RobolectricTestRunner::class)
class SleepStatsLoggerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theNightsEndSendsTheBatteryUseOfEachLongEnoughRun() {
        val koin = GlobalContext.get()
        val logger = koin.get<SleepStatsLogger>()
        val useCase = koin.get<NightTimeServiceUseCase>()
        logger.entries += listOf(
            SleepTrackingStatsEntry(0L, 50, 100, false, 80, false),
            SleepTrackingStatsEntry(600_000L, 50, 100, false, 74, false),
            // A run of one sample, and a run under 5 minutes, send nothing.
            SleepTrackingStatsEntry(660_000L, 50, 100, true, 74, false),
            SleepTrackingStatsEntry(700_000L, 30, 100, false, 74, true),
            SleepTrackingStatsEntry(900_000L, 30, 100, false, 73, true),
        )
        logger.statsFile.writeText("[]")

        useCase.destroy()

        val sent = ShadowLog.getLogs().map { it.msg }.filter { it.startsWith("SleepTrackingAnalytics:") }
        assertEquals(
            listOf("SleepTrackingAnalytics:{deviceVolume=50, charging=false, audioPlaying=false, batteryStart=80, batteryDiff=-6, duration=10.0, speed=-0.6}"),
            sent
        )
        assertTrue(logger.entries.isEmpty())
        assertFalse(logger.statsFile.exists())
    }

    /** From the night's start the samples are gathered into the stats file: the battery falling over 6 minutes is one run. */
    @Test
    fun theNightGathersItsSamplesFromItsStart() {
        val koin = GlobalContext.get()
        val logger = koin.get<SleepStatsLogger>()
        val battery = koin.get<BatteryMonitor>()
        val useCase = koin.get<NightTimeServiceUseCase>()
        battery.batteryLevel.value = 80
        useCase.start()
        waitFor { logger.entries.size == 1 }
        ShadowSystemClock.advanceBy(Duration.ofMinutes(6))
        battery.batteryLevel.value = 74
        waitFor { logger.entries.size == 2 }
        assertTrue(logger.statsFile.readText().contains("\"batteryLevel\":74"))

        useCase.destroy()

        val sent = ShadowLog.getLogs().map { it.msg }.filter { it.startsWith("SleepTrackingAnalytics:") }
        assertTrue(sent.single().contains("batteryStart=80, batteryDiff=-6, duration=6.0"))
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000L
        while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(20L)
    }
}
