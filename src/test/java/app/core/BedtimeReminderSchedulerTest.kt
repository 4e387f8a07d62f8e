package app.core

import android.app.AlarmManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import app.settings.BedtimeReminder
import app.settings.SettingsStore
import com.dorbenor.app.component.receiver.StartupBootUpReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

/**
 * The app's bedtime reminder scheduler: a time already past today on today's only day (the editor's Sunday-first day bits)
 * waits a week, the soonest of several reminders is set; no enabled reminder, no alarm and no boot receiver.
 */
@RunWith(RobolectricTestRunner::class)
class BedtimeReminderSchedulerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aPassedTimeWaitsForItsNextDayAndDisabledRemindersScheduleNothing() {
        val context = RuntimeEnvironment.getApplication() as Context
        val scheduler = GlobalContext.get().get<BedtimeReminderScheduler>()
        val settings = GlobalContext.get().get<SettingsStore>()
        val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val boot = ComponentName(context, StartupBootUpReceiver::class.java)

        val now = LocalDateTime.now().withSecond(0).withNano(0)
        val earlier = now.minusMinutes(1)
        // The editor's day bits run Sunday (0) to Saturday (6).
        val todayOnly = 1L shl (earlier.dayOfWeek.value % 7)
        settings.bedtimeReminders = listOf(BedtimeReminder(earlier.toLocalTime(), todayOnly, true, "a"))
        scheduler.rescheduleFromSettings()
        val expected = earlier.plusDays(7).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        assertEquals(expected, alarms.peekNextScheduledAlarm()!!.triggerAtTime)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, context.packageManager.getComponentEnabledSetting(boot))
        // A later reminder of the list that comes sooner (every day: tomorrow) is the one scheduled.
        settings.bedtimeReminders = listOf(BedtimeReminder(earlier.toLocalTime(), todayOnly, true, "a"), BedtimeReminder(earlier.toLocalTime(), 127L, true, "b"))
        scheduler.rescheduleFromSettings()
        assertEquals(earlier.plusDays(1).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), alarms.peekNextScheduledAlarm()!!.triggerAtTime)

        settings.bedtimeReminders = listOf(BedtimeReminder(earlier.toLocalTime(), todayOnly, false, "a"))
        scheduler.rescheduleFromSettings()
        assertNull(alarms.peekNextScheduledAlarm())
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, context.packageManager.getComponentEnabledSetting(boot))
    }
}
