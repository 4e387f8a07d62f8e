/*
 * Launches MainActivity, navigates its NavHostFragment to the debug settings, sends the debug view
 * model an AlarmTest option click, and clicks "StayInTheLoop" in the screen that click opens. The
 * sheet is then found by tag, its title checked, and its skip button clicked, after which the test
 * polls until the sheet is removed. Each step idles the main looper so navigation and fragment
 * transactions finish before the next lookup, and the helpers find and click Compose nodes by
 * label.
 */
package app.mailing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.fragment.NavHostFragment
import app.debug2.DebugViewModel
import app.settings3.DebugOptionClick
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import com.dorbenor.app.ui.settings.debug.DebugFragment
import com.dorbenor.app.ui.settings.debug.DebugOption
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.nodes
import testing.reviveComposeMainDispatcher
import testing.texts

/** The manual tests' "StayInTheLoop" button opens the stay-in-the-loop sheet: the newsletter sign-up, whose skip closes it. */
@RunWith(RobolectricTestRunner::class)
class StayInTheLoopBottomSheetTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theManualTestOpensTheSignUpAndSkipClosesIt() {
        reviveComposeMainDispatcher()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.debug_settings)
        // Navigation commits on the looper; idling makes the debug fragment the primary navigation
        // fragment before it is cast.
        shadowOf(Looper.getMainLooper()).idle()
        ((host.childFragmentManager.primaryNavigationFragment as DebugFragment).viewModel.value as DebugViewModel)
            .handleAction(DebugOptionClick(DebugOption.AlarmTest))
        // Lets the navigation triggered by the AlarmTest click finish, so the next lookup sees the
        // new screen.
        shadowOf(Looper.getMainLooper()).idle()
        click(host.childFragmentManager.primaryNavigationFragment!!.requireView(), "StayInTheLoop")
        shadowOf(Looper.getMainLooper()).idle()

        // The sheet is shown in the host's child fragment manager, not the activity's, so it is
        // looked up there.
        val sheet = host.childFragmentManager.findFragmentByTag("StayInTheLoopBottomSheet") as StayInTheLoopBottomSheet
        val root = root(sheet.requireView())
        assertTrue(texts(root).toString(), activity.getString(R.string.newsletter_title) in texts(root))
        click(sheet.requireView(), activity.getString(R.string.skip))
        // Up to 50 rounds of idling plus 20 ms sleep, about one second, for the dismissal to
        // complete.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!sheet.isAdded) break
            Thread.sleep(20)
        }
        assertFalse(sheet.isAdded)
    }

    /**
     * The first node having a click action and showing the label; throws NoSuchElementException if
     * none exists.
     */
    private fun click(view: View, label: String) =
        nodes(root(view)).first { SemanticsActions.OnClick in it.config && label in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Layout is measured first so the semantics tree matches the current view.
     */
    private fun root(view: View) = (composeViewIn(view).getChildAt(0) as RootForTest).apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode

    /**
     * A non-ViewGroup leaf throws on the cast, caught by runCatching so siblings are still
     * searched; throws if nothing is found.
     */
    private fun composeViewIn(view: View): ComposeView =
        if (view is ComposeView) view else (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { composeViewIn(view.getChildAt(it)) }.getOrNull() }
}
