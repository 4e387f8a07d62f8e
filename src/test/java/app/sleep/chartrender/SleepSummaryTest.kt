/*
 * Robolectric test of the summarize extension over a list of sessions. It checks that a session
 * without a rating leaves sleepQuality null and sleepRating NaN, and that time asleep is still
 * computed. tearDown stops Koin.
 */
package app.sleep.chartrender

import app.database.SleepSession
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.MergeSessionState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The track screen sums up one session at a time, and most sessions are not rated. */
@RunWith(RobolectricTestRunner::class)
class SleepSummaryTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun anUnratedSessionSumsUpWithoutARating() {
        val session = SleepSession(
            referenceDate = 1_700_000_000_000L, utcOffset = 1.0, durationSeconds = 28_800.0, asleepTime = 900.0,
            wakeUpTime = 28_000.0, awakeDuration = 600.0, devicePlacement = DevicePlacement.entries.first(),
            mergeSessionState = MergeSessionState.NO_MERGE_AVAILABLE, adjustedYMD = 20231114,
        )

        // Even a single session goes through the list extension.
        val stats = listOf(session).summarize()

        assertNull(stats.sleepQuality)
        assertTrue(stats.sleepRating.isNaN())
        // Time asleep is duration minus asleepTime minus awakeDuration: 28800 − 900 − 600 = 27300
        // seconds.
        assertEquals(28_800.0 - 900.0 - 600.0, stats.timeAsleep, 0.0)
    }
}
