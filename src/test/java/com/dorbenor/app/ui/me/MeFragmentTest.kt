package com.dorbenor.app.ui.me

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Me tab's help rows open the FAQ and the how-to-use guide, and its insights "more" the insights list. */
@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theHelpAndInsightsRowsOpenTheirScreens() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        val nav = host.navController
        nav.navigate(R.id.navigation_me)
        shadowOf(Looper.getMainLooper()).idle()
        val viewModel = (host.childFragmentManager.primaryNavigationFragment as MeFragment).viewModel.value
        val help = viewModel.uiStateHolder.help.value

        fun opened(tap: () -> Unit): Int {
            tap()
            shadowOf(Looper.getMainLooper()).idle()
            val id = nav.currentDestination!!.id
            nav.popBackStack()
            shadowOf(Looper.getMainLooper()).idle()
            return id
        }
        assertEquals(R.id.navigation_faq, opened { viewModel.onHelpItemClick(help.first { it.titleRes == R.string.faq_title }) })
        assertEquals(R.id.navigation_how_to_use, opened { viewModel.onHelpItemClick(help.first { it.titleRes == R.string.how_to_use_title }) })
        assertEquals(R.id.navigation_insights, opened { viewModel.onInsightsMoreClicked() })
    }
}
