package app.bedtime.reminder

import android.app.AlarmManager
import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.alarm.SleepSettingsFragment
import app.alarm.sleepSettingsBedtimeReminder
import app.settings.BedtimeReminder
import app.settings.SettingsStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalTime

/** With no bedtime reminder yet, the sleep settings' reminder row opens the reminder sheet; continue turns a reminder on and schedules it. */
@RunWith(RobolectricTestRunner::class)
class ReminderHostFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theReminderSheetTurnsOnTheFirstReminderOrADefaultOneAndSchedulesIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val settings = GlobalContext.get().get<SettingsStore>()
        val sheet = SleepSettingsFragment()
        sheet.show(activity.supportFragmentManager, "SleepSettings")
        shadowOf(Looper.getMainLooper()).idle()
        sheet.binding.value.sleepSettingsBedtimeReminder.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val reminder = activity.supportFragmentManager.findFragmentByTag("BedtimeReminderBottomSheet") as ReminderHostFragment

        reminder.viewModel.onContinueClicked()
        val stored = settings.bedtimeReminders.single()
        assertEquals(LocalTime.of(22, 0), stored.time)
        assertEquals(0b1111111L, stored.days)
        assertTrue(stored.enabled)
        val alarms = shadowOf(activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        assertNotNull(alarms.nextScheduledAlarm)

        // A stored reminder keeps its time and days; only the first one is turned on.
        val second = BedtimeReminder(LocalTime.of(23, 30), 0b1L, false, "b")
        settings.bedtimeReminders = listOf(BedtimeReminder(LocalTime.of(21, 15), 0b10L, false, "a"), second)
        reminder.viewModel.onContinueClicked()
        assertEquals(listOf(BedtimeReminder(LocalTime.of(21, 15), 0b10L, true, "a"), second), settings.bedtimeReminders)
    }
}
