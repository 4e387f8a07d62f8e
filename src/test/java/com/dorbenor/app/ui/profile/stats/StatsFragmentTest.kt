package com.dorbenor.app.ui.profile.stats

import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.navigation.fragment.NavHostFragment
import app.stats.model.PeriodStats
import app.stats.model.SessionStatsAggregate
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

/** The Me tab's progress banner opens the lifetime statistics, which load the figures of an empty database. */
@RunWith(RobolectricTestRunner::class)
class StatsFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theProgressBannerOpensTheLifetimeStats() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.navigation_me)
        shadowOf(Looper.getMainLooper()).idle()
        (host.childFragmentManager.primaryNavigationFragment as MeFragment).viewModel.value.onBannerClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.navigation_stats, host.navController.currentDestination!!.id)
        val stats = (host.childFragmentManager.primaryNavigationFragment as StatsFragment).viewModel.stateHolder
        @Suppress("UNCHECKED_CAST")
        val lifetime = stats.lifetimeStatsState as MutableState<SessionStatsAggregate?>
        @Suppress("UNCHECKED_CAST")
        val period = stats.periodStatsState as MutableState<PeriodStats?>
        val deadline = System.currentTimeMillis() + 10_000
        while ((lifetime.value == null || period.value == null) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(lifetime.value!!.nights, period.value!!.nights.toString())
        // Durations read "<n>h <n>min": the unit templates carry the number's placeholder.
        assertTrue(period.value!!.timeInBed.text, Regex("\\d+h \\d+min").matches(period.value!!.timeInBed.text))
    }
}
