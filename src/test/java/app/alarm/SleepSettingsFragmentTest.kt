package app.alarm

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.settings.BedtimeReminder
import app.settings.SettingsStore
import app.wakeup.WakeUpSettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalTime

/**
 * The sleep settings sheet with the app's Koin: its rows show the view model's state of the
 * current alarm and the stored choices (the alarm's default sound before any is picked, a saved
 * bedtime reminder), and the wake-up window row opens the wake-up window sheet.
 */
@RunWith(RobolectricTestRunner::class)
class SleepSettingsFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theRowsShowTheAlarmAndTheStoredChoicesAndTheWakeUpWindowRowOpensItsSheet() {
        GlobalContext.get().get<SettingsStore>().bedtimeReminders = listOf(BedtimeReminder(LocalTime.of(22, 0), 0b1000000L, true, "r"))
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val sheet = SleepSettingsFragment()
        sheet.show(controller.get().supportFragmentManager, "SleepSettings")
        shadowOf(Looper.getMainLooper()).idle()
        // The first refresh reads the pending session from the database off the main thread.
        val deadline = System.currentTimeMillis() + 10_000
        while (sheet.viewModel.liveData.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val state = sheet.viewModel.liveData.value!!
        val rows = sheet.binding.value
        assertEquals(state.alarmType.toString(), rows.sleepSettingsAlarmType.subtitleText.toString())
        assertEquals(state.alarmSound.toString(), rows.sleepSettingsAlarmSound.subtitleText.toString())
        assertEquals("Solar Flare", rows.sleepSettingsAlarmSound.subtitleText.toString())
        assertEquals("On", rows.sleepSettingsBedtimeReminder.subtitleText.toString())

        rows.sleepSettingsWakeUpWindow.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheet.parentFragmentManager.findFragmentByTag("WakeUpWindowBottomSheet") is WakeUpSettingsFragment)
    }
}
