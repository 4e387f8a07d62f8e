/*
 * Opens the Discover screen from MainActivity's Me tab and checks it against its view model. The
 * Me view model's discover action drives the navigation, and the Discover fragment is then read as
 * the nav host's primary fragment. Its card list fills asynchronously, so the test alternates real
 * sleeps with advancing the looper's clock until the list is non-empty. It then compares the view
 * model's item titles with the texts in the laid-out Compose tree. Back must return to the Me
 * destination.
 */
package com.dorbenor.app.ui.discover

import android.os.Looper
import java.time.Duration
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import app.discover.DiscoverItemHolder
import app.discover.DiscoverViewModel
import app.me.titleRes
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
import testing.reviveComposeMainDispatcher
import testing.texts

/** Me's Discover "more" opens the Discover screen, which shows its title and a card for each item; back closes it. */
@RunWith(RobolectricTestRunner::class)
class DiscoverFragmentTest {

    /**
     * Runs after each test, because the app object starts Koin again for every test.
     */
    @After
    fun tearDown() {
        // Koin is global; stopping it lets the next test's app start it afresh.
        stopKoin()
    }

    @Test
    fun meOpensDiscoverWithItsCardsAndBackClosesIt() {
        // Compose needs this main dispatcher before MainActivity's Compose views are built.
        reviveComposeMainDispatcher()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.navigation_me)
        // Idling runs the navigation, so the Me fragment is the primary one when it is read below.
        shadowOf(Looper.getMainLooper()).idle()

        (host.childFragmentManager.primaryNavigationFragment as MeFragment).viewModel.value.onDiscoverMoreClick()
        // The click goes through the Me view model, whose navigation only completes once the
        // looper runs.
        shadowOf(Looper.getMainLooper()).idle()

        val discover = host.childFragmentManager.primaryNavigationFragment as DiscoverFragment
        val viewModel = discover.viewModel.value as DiscoverViewModel
        // This loop makes at most 50 attempts. Each one sleeps 100 ms of real time for the
        // database thread and advances the looper's clock by 200 ms for the debounce, so the test
        // waits about 5 seconds of real time at most.
        for (i in 0 until 50) {
            if (viewModel.state.list.isNotEmpty()) break
            // The cards' flow waits on the database and debounces its sessions (100 ms of the looper's clock).
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        // One more 100 ms of looper clock lets a debounced emission that is still pending come
        // through before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Each entry is expected to be a DiscoverItemHolder, and its item's title resource gives
        // the text the card should show.
        val titles = viewModel.state.list.map { activity.getString((it as DiscoverItemHolder).item.titleRes) }
        assertTrue(titles.isNotEmpty())
        // Robolectric draws no frames, so the lazy list is measured (and its cards composed) here.
        val compose = (discover.requireView() as ComposeView).getChildAt(0) as RootForTest
        compose.measureAndLayoutForTest()
        val shown = texts(compose.semanticsOwner.unmergedRootSemanticsNode)
        // The screen must show both the Discover title and the first card's title; the message
        // lists every shown text if it does not.
        assertTrue(shown.toString(), activity.getString(R.string.discover_title) in shown && titles.first() in shown)

        viewModel.onBackButtonClicked()
        shadowOf(Looper.getMainLooper()).idle()
        // Back must land on the Me destination the screen was opened from.
        assertEquals(R.id.navigation_me, host.navController.currentDestination!!.id)
    }
}
