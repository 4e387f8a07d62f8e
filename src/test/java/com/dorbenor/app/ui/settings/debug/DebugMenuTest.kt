/*
 * Three tests drive the real main activity. Two start at Me and reach the debug menu or the
 * settings menu through Me's view model; one navigates straight to the debug settings destination.
 * Each reads the destination fragment from the nav host's child fragment manager after idling the
 * main looper, then inspects its view model's row list. The logs test checks the intent that the
 * application was asked to start, through Robolectric's shadow of the application.
 */
package com.dorbenor.app.ui.settings.debug

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.debug2.DebugViewModel
import app.settings3.ClickableItem
import app.settings3.DebugOptionClick
import app.settings3.SettingsGroup
import app.res.DialogText
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import com.dorbenor.app.ui.me.MeFragment
import com.dorbenor.app.ui.settings.SettingsFragment
import com.dorbenor.app.ui.settings.SettingsOption
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.SettingsViewModel
import testing.await

/**
 * A tap on Me's divider turns debug mode on for Me and the settings menu; Me's debug-mode row opens the debug menu, whose
 * rows show this installation's Firebase id and open the app's log.
 */
@RunWith(RobolectricTestRunner::class)
class DebugMenuTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun meOpensTheDebugMenuWithTheInstallationId() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.navigation_me)
        shadowOf(Looper.getMainLooper()).idle()

        (host.childFragmentManager.primaryNavigationFragment as MeFragment).viewModel.value.onDebugToolClicked()
        shadowOf(Looper.getMainLooper()).idle()

        val debug = host.childFragmentManager.primaryNavigationFragment as DebugFragment
        val viewModel = debug.viewModel.value as DebugViewModel
        var rows = viewModel.messages.list
        // The rows load asynchronously: up to 50 polls 100 ms apart. If the list is still empty
        // after that, the single call below fails.
        for (i in 0 until 50) {
            if (rows.isNotEmpty()) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            rows = viewModel.messages.list
        }
        val installation = rows.filterIsInstance<ClickableItem>().single { it.data == DebugOption.AppInstallationId }
        assertEquals(DialogText.Plain("App Installation Id"), installation.title)
        // The subtitle must not be the failure text, so the id lookup has to have completed by
        // now.
        assertNotEquals(DialogText.Plain("could't fetch"), installation.subtitle)
    }

    @Test
    fun aTapOnMesDividerTurnsOnDebugModeOnMeAndInTheSettingsMenu() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.navigation_me)
        shadowOf(Looper.getMainLooper()).idle()
        val me = (host.childFragmentManager.primaryNavigationFragment as MeFragment).viewModel.value
        // Debug mode starts off, so the later wait proves that the divider tap turned it on.
        assertFalse(me.uiStateHolder.debugMode.value)

        me.onDebugSpaceClicked()
        await { me.uiStateHolder.debugMode.value }
        me.onSettingsClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = (host.childFragmentManager.primaryNavigationFragment as SettingsFragment).viewModelLazy.value as SettingsViewModel
        // The cast to ClickableItem assumes every item in each group is one; any other item type
        // would throw inside the wait.
        await { settings.state.list.any { (it as? SettingsGroup)?.items?.any { row -> (row as ClickableItem).data == SettingsOption.DEBUG } == true } }
    }

    @Test
    fun theLogsRowOpensTheWrittenSystemLog() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.debug_settings)
        shadowOf(Looper.getMainLooper()).idle()
        val debug = host.childFragmentManager.primaryNavigationFragment as DebugFragment

        (debug.viewModel.value as DebugViewModel).handleAction(DebugOptionClick(DebugOption.Logs))
        // The viewer is started asynchronously, so the test waits until an activity start is
        // recorded.
        await { shadowOf(activity.application).peekNextStartedActivity() != null }
        // The recorded intent carries the viewing intent under EXTRA_INTENT; that inner intent
        // holds the MIME type and the log's URI.
        val view = shadowOf(activity.application).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", view.type)
        assertEquals("systemlog.txt", view.data!!.lastPathSegment)
    }
}
