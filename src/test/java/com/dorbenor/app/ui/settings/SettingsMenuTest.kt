/*
 * Drives the real main activity under Robolectric: it navigates to Me, asks Me's view model to
 * open settings, then reads the settings fragment's rows and fires the feedback row's action.
 * After each navigation or action it idles the main looper, so queued fragment transactions and
 * posted work run before the next fragment lookup. Koin's global context is stopped after the
 * test, so no later test inherits its instances.
 */
package com.dorbenor.app.ui.settings

import android.os.Looper
import java.io.File
import androidx.navigation.fragment.NavHostFragment
import app.settings3.ClickableItem
import app.res.DialogText
import app.settings3.SettingsGroup
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import com.dorbenor.app.ui.me.MeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.SettingsViewModel
import testing.await

/** Me's settings button opens the settings menu, whose "send feedback" row writes the system log. */
@RunWith(RobolectricTestRunner::class)
class SettingsMenuTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun meOpensTheSettingsMenuWithItsNameRowAndItsFeedbackRowWritesTheLog() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.navigation_me)
        // Runs the pending navigation on the main looper; without it the primary navigation
        // fragment may still be the start destination and the cast below would fail.
        shadowOf(Looper.getMainLooper()).idle()

        (host.childFragmentManager.primaryNavigationFragment as MeFragment).viewModel.value.onSettingsClick()
        shadowOf(Looper.getMainLooper()).idle()

        val settings = host.childFragmentManager.primaryNavigationFragment as SettingsFragment
        val viewModel = settings.viewModelLazy.value as SettingsViewModel
        // A lambda rather than a value, so each call reads the current state list; only
        // ClickableItem rows inside SettingsGroup entries count.
        val rows = { viewModel.state.list.filterIsInstance<SettingsGroup>().flatMap { it.items }.filterIsInstance<ClickableItem>() }
        // The rows load asynchronously, so the test waits for the feedback row to appear before
        // picking any row.
        await { rows().any { it.data == SettingsOption.SEND_FEEDBACK } }
        // The name row keeps a plain label (Me's header, not this row, greets by name).
        assertEquals("Name", activity.getString((rows().single { it.data == SettingsOption.NAME }.title as DialogText.Resource).id))
        val feedback = rows().single { it.data == SettingsOption.SEND_FEEDBACK }
        val log = File(activity.filesDir, "systemlog.txt")
        viewModel.onSettingsItemAction(feedback)
        // The log file appears later than the action call: up to 50 rounds of idling plus a 100 ms
        // sleep, about 5 s in all, before the final check.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (log.exists()) break
            Thread.sleep(100)
        }
        assertTrue(log.exists())
    }
}
