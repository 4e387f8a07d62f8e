/*
 * Each test builds MainActivity under Robolectric and idles the main looper before reading
 * fragments or Compose semantics. The first test goes through the NavHostFragment to the screen it
 * shows, and the others read texts and actions from the unmerged semantics tree of a bottom bar's
 * compose root.
 */
package com.dorbenor.app

import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.fragment.NavHostFragment
import app.main.screen.MainNavigation
import app.home2.StartSleepSessionViewModel
import com.dorbenor.ui.bar.bottomNavigationBar
import com.dorbenor.app.ui.sleep.SleepFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlinx.collections.immutable.toPersistentList
import org.robolectric.Shadows.shadowOf
import testing.nodes
import testing.texts

/** MainActivity opens its graph's start screen, the home screen, whose view model comes from the app's Koin. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @After
    fun tearDown() {
        // Clears the global Koin context so the next test's MainActivity can start it again.
        stopKoin()
    }

    @Test
    fun theMainScreenStartsOnTheHomeScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        // The primary navigation fragment of the host's child manager is the screen the graph
        // currently shows.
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
        // As many labels as navigation items, all distinct, means that no tab is drawn twice.
        assertEquals(MainNavigation.items.size, labels.size)
        assertEquals(labels.distinct(), labels)
    }

    /** A bar drawn with enabled false offers no tab to tap. */
    @Test
    fun aDisabledBottomBarTakesNoTap() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val view = ComposeView(activity).apply {
            setContent {
                // The sixth argument, false, is the enabled flag under test; the callbacks do
                // nothing.
                bottomNavigationBar({ _, _ -> }, Color.Black, MainNavigation.items.toPersistentList(), 0, Modifier, false, {})
            }
        }
        // Replacing the content leaves this bar as the only compose root to inspect.
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()

        val root = (view.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        val clickable = nodes(root).filter { SemanticsActions.OnClick in it.config }
        // Clickable nodes must exist at all, or the check on the next line would pass on an empty
        // list.
        assertTrue(clickable.isNotEmpty())
        assertTrue(clickable.all { SemanticsProperties.Disabled in it.config })
    }
}
