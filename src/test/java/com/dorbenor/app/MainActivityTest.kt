package com.dorbenor.app

import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import app.main.screen.MainNavigation
import app.home2.StartSleepSessionViewModel
import com.dorbenor.app.ui.sleep.SleepFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.texts

/** MainActivity opens its graph's start screen, the home screen, whose view model comes from the app's Koin. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theMainScreenStartsOnTheHomeScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as SleepFragment
        assertTrue(home.viewModel is StartSleepSessionViewModel)
    }

    /** The bottom bar draws each tab once: the tabs in its lower row, the round button in its upper one. */
    @Test
    fun theBottomBarShowsEachTabOnce() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val bar = activity.findViewById<ComposeView>(R.id.bottomNavigationView)!!.getChildAt(0) as RootForTest
        val labels = texts(bar.semanticsOwner.unmergedRootSemanticsNode)
        assertEquals(MainNavigation.items.size, labels.size)
        assertEquals(labels.distinct(), labels)
    }
}
