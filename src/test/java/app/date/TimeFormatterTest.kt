/*
 * Builds a TimeFormatter against the Robolectric application after writing the system 12/24-hour
 * setting. It then checks the formatter's duration, time-of-day and LocalTime output under each
 * clock.
 */
package app.date

import android.app.Application
import android.provider.Settings
import app.platform.system.AndroidResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.LocalTime

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimeFormatterTest {

    private fun formatter(timeSetting: String): TimeFormatter {
        val app = RuntimeEnvironment.getApplication()
        // The setting is written before the formatter is built, so it is in place whether the
        // formatter reads it at construction or per call.
        Settings.System.putString(app.contentResolver, Settings.System.TIME_12_24, timeSetting)
        return TimeFormatter(AndroidResourceProvider(app), app)
    }

    @Test
    fun durationsAndTimesFollowTheClockSetting() {
        val twentyFour = formatter("24")
        // Fractional seconds are dropped; a time past midnight wraps to the next day.
        assertEquals("1:02:05", twentyFour.formatDuration(3725.9))
        // 90000 seconds is 25 hours; taking away the one wrapped day leaves 1:00.
        assertEquals("1:00", twentyFour.formatTime(90000.0, false))
        assertEquals("13:05", twentyFour.formatLocalTime(LocalTime.of(13, 5)))

        val twelve = formatter("12")
        assertEquals("1:05pm", twelve.formatLocalTime(LocalTime.of(13, 5)))
        // Unlike formatLocalTime, the text part here carries no am/pm suffix, so 13:05 becomes
        // "1:05".
        assertEquals("1:05", twelve.formatTimeWithAmPm(LocalTime.of(13, 5), false).text)
    }
}
