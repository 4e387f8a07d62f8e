/*
 * Sets a stored wake-up window and alarm type, shows the sheet in a Robolectric activity, clicks
 * one option frame, then reads back the settings and each option's radio button.
 */
package app.wakeup

import android.os.Looper
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import com.dorbenor.app.R
import com.dorbenor.app.model.AlarmType
import com.dorbenor.app.model.WakeUpWindow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Picking a wake-up window stores it, keeps the rest of the alarm, and checks its radio button alone. */
@RunWith(RobolectricTestRunner::class)
class WakeUpSettingsFragmentTest {

    @After
    fun tearDown() {
        // Clears the global Koin context so the next test's application can start it again.
        stopKoin()
    }

    @Test
    fun aPickedWindowIsStoredAndChecked() {
        val settings = GlobalContext.get().get<SleepSoundSource>() as SettingsStore
        // Starting from MINS_10 makes the change to MINS_20 visible; SMART_ALARM is there to show
        // that the alarm type stays as it was.
        settings.wakeupWindow = WakeUpWindow.MINS_10
        settings.alarmType = AlarmType.SMART_ALARM
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = WakeUpSettingsFragment()
        sheet.show(activity.supportFragmentManager, "WakeUpWindowBottomSheet")
        shadowOf(Looper.getMainLooper()).idle()

        sheet.requireView().findViewById<FrameLayout>(R.id.smartWakeAwake)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(WakeUpWindow.MINS_20, settings.wakeupWindow)
        assertEquals(AlarmType.SMART_ALARM, settings.alarmType)
        // Each option frame holds its RadioButton as its first child; of the three, only the
        // clicked one may be checked.
        val checked = listOf(R.id.afterSleepIgnore, R.id.smartWakeHalfAwake, R.id.smartWakeAwake)
            .map { (sheet.requireView().findViewById<FrameLayout>(it)!!.getChildAt(0) as RadioButton).isChecked }
        assertEquals(listOf(false, false, true), checked)
    }
}
