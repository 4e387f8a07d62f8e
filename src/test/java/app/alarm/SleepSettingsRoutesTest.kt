/*
 * The test starts MainActivity with its real navigation graph and finds the NavHostFragment's
 * controller. The local tap helper opens the sleep settings sheet by its destination id and lets
 * the main looper run the transaction. It then clicks one row of the newest sheet, runs the looper
 * again and returns the destination the controller ended on. Each tap opens the sheet again,
 * because the last tap's row closed it.
 */
package app.alarm

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.settings.BedtimeReminder
import app.settings.SettingsStore
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalTime

/**
 * The sleep settings sheet in the app's graph: the alarm sound and sleep aid rows close it and open their screens over
 * the Sounds tab; with a bedtime reminder set, its row opens the reminders' editor.
 */
@RunWith(RobolectricTestRunner::class)
class SleepSettingsRoutesTest {

    /**
     * The app starts Koin globally for each test, and stopping it here lets the next test's
     * application start its own.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun eachRowOpensItsScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        val nav = host.navController
        fun tap(row: (app.ui.binding.SleepSettingsBinding) -> android.view.View): Int {
            nav.navigate(R.id.sleep_settings)
            shadowOf(Looper.getMainLooper()).idle()
            // last() takes the sheet this tap just opened, even if an earlier one is still listed
            // by the child fragment manager.
            val sheet = host.childFragmentManager.fragments.filterIsInstance<SleepSettingsFragment>().last()
            row(sheet.binding.value).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return nav.currentDestination!!.id
        }

        assertEquals(R.id.alarm_sounds_settings, tap { it.sleepSettingsAlarmSound })
        // The entry under the new screen is the Sounds tab, not the sheet that was closed.
        assertEquals(R.id.navigation_sounds, nav.previousBackStackEntry!!.destination.id)
        assertEquals(R.id.nav_sleep_aids_settings, tap { it.sleepSettingsLorsaZo })
        assertEquals(R.id.navigation_sounds, nav.previousBackStackEntry!!.destination.id)

        // The reminder is saved before this tap, so the sheet that the tap opens finds one set.
        GlobalContext.get().get<SettingsStore>().bedtimeReminders = listOf(BedtimeReminder(LocalTime.of(22, 0), 0b1111111L, true, "r"))
        assertEquals(R.id.bedtime_reminder_settings, tap { it.sleepSettingsBedtimeReminder })
    }
}
