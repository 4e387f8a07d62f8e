package analytics2

import android.content.Intent
import android.os.BatteryManager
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import testing.await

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

    /**
     * From the night's start the samples are gathered into the stats file: the battery falling over 6 minutes is one run.
     * The level and the plug come from the system's battery broadcasts, which the night's start registers for.
     */
    @Test
    fun theNightGathersItsSamplesFromItsStart() {
        val koin = GlobalContext.get()
        val logger = koin.get<SleepStatsLogger>()
        val battery = koin.get<BatteryMonitor>()
        val useCase = koin.get<NightTimeServiceUseCase>()
        battery.batteryLevel.value = 80
        useCase.start()
        await { logger.entries.size == 1 && battery.isRegistered }
        ShadowSystemClock.advanceBy(Duration.ofMinutes(6))
        sendBatteryChanged(74, 0)
        // Each entry is kept, then the file is written again with it.
        await { logger.entries.size == 2 && logger.statsFile.readText().contains("\"batteryLevel\":74") }
        assertTrue(logger.statsFile.readText().contains("\"batteryLevel\":74"))
        sendBatteryChanged(74, BatteryManager.BATTERY_PLUGGED_AC)
        await { logger.entries.size == 3 && logger.statsFile.readText().contains("\"charging\":true") }
        assertTrue(logger.statsFile.readText().contains("\"charging\":true"))

        useCase.destroy()

        val sent = ShadowLog.getLogs().map { it.msg }.filter { it.startsWith("SleepTrackingAnalytics:") }
        assertTrue(sent.single().contains("batteryStart=80, batteryDiff=-6, duration=6.0"))
    }

    private fun sendBatteryChanged(level: Int, plugged: Int) = RuntimeEnvironment.getApplication().sendBroadcast(
        Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
    )
}
