package com.dorbenor.app.ui.settings.debug

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.debug2.DebugViewModel
import app.settings3.ClickableItem
import app.res.DialogText
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import com.dorbenor.app.ui.me.MeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Me's debug-mode row opens the debug menu, whose rows show this installation's Firebase id. */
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
        for (i in 0 until 50) {
            if (rows.isNotEmpty()) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            rows = viewModel.messages.list
        }
        val installation = rows.filterIsInstance<ClickableItem>().single { it.data == DebugOption.AppInstallationId }
        assertEquals(DialogText.Plain("App Installation Id"), installation.title)
        assertNotEquals(DialogText.Plain("could't fetch"), installation.subtitle)
    }
}
