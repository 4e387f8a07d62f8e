/*
 * Calls each receiver's onReceive directly with the application context and reads the effects
 * through Robolectric shadows: AlarmManager for the scheduled reminder, NotificationManager for
 * posted notifications, and the package manager for the boot receiver's enabled state. Settings
 * and handlers come from the Koin context the application starts.
 */
package com.dorbenor.app.component.receiver

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import app.settings.BedtimeReminder
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import app.alarm2.AlarmHandler
import app.sleep3.NightTimeServiceLauncher
import com.dorbenor.app.ui.night.NightScreenActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId

/** The manifest's receivers with the app's Koin: boot reschedules the bedtime reminder, a reminder posts its notification. */
@RunWith(RobolectricTestRunner::class)
class ReceiversTest {

    /**
     * These are getters, so each use looks up the current test's application, Koin settings and
     * shadows again.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val settings get() = GlobalContext.get().get<SleepSoundSource>() as SettingsStore
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val bootReceiver get() = ComponentName(app, StartupBootUpReceiver::class.java)

    @After
    fun tearDown() {
        // Clears the global Koin context so the next test's application can start it again.
        stopKoin()
    }

    @Test
    fun bootSchedulesTheFirstEnabledDayOfTheFirstEnabledReminder() {
        val inTwoDays = LocalDate.now().plusDays(2)
        // dayOfWeek runs from Monday 1 to Sunday 7, so taking it modulo 7 puts Sunday at index 0;
        // a Wednesday sets index 3, a Sunday index 0.
        val days = BooleanArray(7).also { it[inTwoDays.dayOfWeek.value % 7] = true } // Sunday first, as the editor writes them
        // The first reminder covers every day at 9:00 but is disabled, so the reminder at 12:00 on
        // that single day is the one expected.
        settings.bedtimeReminders = listOf(
            BedtimeReminder(LocalTime.of(9, 0), BooleanArray(7) { true }).copy(enabled = false),
            BedtimeReminder(LocalTime.of(12, 0), days),
        )
        // Any action other than boot completed schedules nothing.
        StartupBootUpReceiver().onReceive(app, Intent("other_action"))
        assertNull(alarms.nextScheduledAlarm)

        StartupBootUpReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        val alarm = alarms.nextScheduledAlarm!!
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        // Expects an alarm at 12:00 local time, two days ahead, in epoch milliseconds.
        assertEquals(inTwoDays.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), alarm.triggerAtTime)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.packageManager.getComponentEnabledSetting(bootReceiver))

        settings.bedtimeReminders = settings.bedtimeReminders.map { it.copy(enabled = false) }
        StartupBootUpReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertNull(alarms.nextScheduledAlarm)
        // With every reminder disabled, nothing is scheduled and the boot receiver component is
        // turned off.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.packageManager.getComponentEnabledSetting(bootReceiver))
    }

    @Test
    fun aBedtimeReminderPostsTheNextMessageOnlyWhileNoSessionRuns() {
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // A non-zero recording start marks a running session, and then no reminder is posted.
        settings.activeRecordingStartTime = 1_000L
        AppBroadcastReceiver().onReceive(app, Intent("bedtime_reminder_action"))
        assertEquals(0, notifications.size())

        settings.activeRecordingStartTime = 0L
        val shown = settings.bedtimeNotificationLastShown
        AppBroadcastReceiver().onReceive(app, Intent("bedtime_reminder_action"))
        assertEquals("dorbenor_notifications", notifications.getNotification(1001).channelId)
        // Each posted reminder raises the shown counter by exactly one.
        assertEquals(shown + 1, settings.bedtimeNotificationLastShown)
    }

    @Test
    fun theAlarmBroadcastSoundsTheAlarmAndOpensTheNightScreenOfARunningNightUntilStopped() {
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Marks the night service as started, so the alarm also opens the night screen.
        GlobalContext.get().get<NightTimeServiceLauncher>().started = true
        AppBroadcastReceiver().onReceive(app, Intent("alarm_action").putExtra("from_snooze", true))
        // The alarm is handled asynchronously, so the test polls for up to 10 s for an activity
        // start.
        val deadline = System.currentTimeMillis() + 10_000L
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20L)
        }
        val alarm = notifications.getNotification(1)
        assertEquals("dorbenor_alarm", alarm.channelId)
        assertEquals(listOf("alarm", "2"), listOf(alarm.category, alarm.actions.size.toString()))
        assertTrue(GlobalContext.get().get<AlarmHandler>().alarmFiring)
        val night = shadowOf(app).nextStartedActivity
        assertEquals(NightScreenActivity::class.java.name, night.component!!.className)
        assertTrue(night.getBooleanExtra("wakeup", false))

        GlobalContext.get().get<AlarmHandler>().stopAlarm(useFadeOutTime = false)
        // Stopping without a fade-out ends the alarm at once: nothing is firing and the state is
        // null.
        assertEquals(listOf(false, null), GlobalContext.get().get<AlarmHandler>().let { listOf(it.alarmFiring, it.alarmState.value) })
    }
}
