/*
 * Opens the Me tab, stores one night in the database, waits for the progress banner to appear,
 * then clicks it and checks the statistics screen. The statistics load in the background, so the
 * two states of the view model are polled against a deadline before the night counts and the
 * duration format are compared.
 */
package com.dorbenor.app.ui.profile.stats

import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.stats.model.PeriodStats
import app.stats.model.SessionStatsAggregate
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import com.dorbenor.app.model.database.AppDatabase
import com.dorbenor.app.ui.me.MeFragment
import dbutil.RoomTransactions
import kotlinx.coroutines.runBlocking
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
import testing.await
import testing.night
import testing.nodes
import testing.reviveComposeMainDispatcher
import testing.textColor
import testing.texts

/** The Me tab's progress banner, shown once a night is stored, opens the lifetime statistics, which load the stored figures, light on the dark page. */
@RunWith(RobolectricTestRunner::class)
class StatsFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theProgressBannerOpensTheLifetimeStats() {
        reviveComposeMainDispatcher()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.navigation_me)
        shadowOf(Looper.getMainLooper()).idle()
        val me = host.childFragmentManager.primaryNavigationFragment as MeFragment
        // The banner shows once a night is stored.
        assertEquals(false, me.viewModel.value.uiStateHolder.showBanner.value)
        val db = GlobalContext.get().get<AppDatabase>()
        // Inserts night() through the DAO's insert adapter inside a Room transaction; the Me view
        // model must see the new row and show the banner.
        runBlocking { RoomTransactions.performSuspending(db, false, true) { db.sleepSessionDao().insertAdapter.insertAndReturnId(it, night()) } }
        await { me.viewModel.value.uiStateHolder.showBanner.value }
        val compose = (me.requireView() as ComposeView).getChildAt(0) as RootForTest
        // Lays out the Compose root so the banner, shown only after the state change, is in the
        // semantics tree.
        compose.measureAndLayoutForTest()
        nodes(compose.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it) == listOf(activity.getString(R.string.me_title_progress)) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        // The banner click navigates to the statistics destination.
        assertEquals(R.id.navigation_stats, host.navController.currentDestination!!.id)
        val page = host.childFragmentManager.primaryNavigationFragment as StatsFragment
        // Its title reads light on the dark page.
        val title = ((page.requireView() as ComposeView).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        assertTrue(textColor(nodes(title).last { texts(it) == listOf(activity.getString(R.string.stats_lifetime_title)) }).luminance() > 0.5f)
        val stats = page.viewModel.stateHolder
        // The state holder's two states are cast to MutableState with their model types so that
        // their values can be read.
        @Suppress("UNCHECKED_CAST")
        val lifetime = stats.lifetimeStatsState as MutableState<SessionStatsAggregate?>
        @Suppress("UNCHECKED_CAST")
        val period = stats.periodStatsState as MutableState<PeriodStats?>
        // Polls every 50 ms for up to 10 seconds, idling the main looper, until both states are
        // loaded; if time runs out, the !! below fails.
        val deadline = System.currentTimeMillis() + 10_000
        while ((lifetime.value == null || period.value == null) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The period's night count, turned into a string, must equal the lifetime figure.
        assertEquals(lifetime.value!!.nights, period.value!!.nights.toString())
        // Durations read "<n>h <n>min": the unit templates carry the number's placeholder.
        assertTrue(period.value!!.timeInBed.text, Regex("\\d+h \\d+min").matches(period.value!!.timeInBed.text))
    }
}
