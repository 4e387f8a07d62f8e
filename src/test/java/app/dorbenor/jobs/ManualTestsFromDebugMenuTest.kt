/*
 * Drives the real MainActivity. The nav host goes to the debug settings, and the alarm-test option
 * click is handed straight to the debug view model. The Compose "Alarm" button on the manual tests
 * screen is found by its semantics and its click action is invoked. Titles of posted notifications
 * are read from the shadow NotificationManager. After each step that posts to the main looper, the
 * looper is idled so the next fragment lookup sees the finished transaction.
 */
package app.dorbenor.jobs

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.core.app.NotificationCompat
import androidx.navigation.fragment.NavHostFragment
import app.debug2.DebugViewModel
import app.settings3.DebugOptionClick
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import com.dorbenor.app.ui.profile.test.ManualTestsFragment
import com.dorbenor.app.ui.settings.debug.DebugFragment
import com.dorbenor.app.ui.settings.debug.DebugOption
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.nodes
import testing.texts

/** The debug menu's alarm test row opens the manual tests, whose "Alarm" button posts the night screen's notification. */
@RunWith(RobolectricTestRunner::class)
class ManualTestsFromDebugMenuTest {

    @After
    fun tearDown() {
        // The activity's start brings up Koin, so it is stopped here so the next test can start it
        // again.
        stopKoin()
    }

    @Test
    fun theNightScreenActionPostsItsNotification() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.debug_settings)
        // Navigation commits its fragment transaction on the main looper; without idling, the
        // primary fragment would still be the start destination and the cast below would fail.
        shadowOf(Looper.getMainLooper()).idle()
        val debug = host.childFragmentManager.primaryNavigationFragment as DebugFragment
        (debug.viewModel.value as DebugViewModel).handleAction(DebugOptionClick(DebugOption.AlarmTest))
        shadowOf(Looper.getMainLooper()).idle()

        // The Notifications section's "Alarm" button (DebugMenuLambda case 8) runs the night screen action.
        val manualTests = host.childFragmentManager.primaryNavigationFragment as ManualTestsFragment
        // The ComposeView's first child is its Compose root. The unmerged tree keeps each button's
        // own node, so texts of a node are only that button's label.
        val root = ((manualTests.requireView() as ComposeView).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        // first throws if no clickable node has exactly the single text "Alarm".
        nodes(root).first { SemanticsActions.OnClick in it.config && texts(it) == listOf("Alarm") }
            .config[SemanticsActions.OnClick].action!!.invoke()

        val posted = shadowOf(activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // The whole list is compared, so exactly one notification must have been posted, with this
        // title.
        assertEquals(listOf("Night Screen runs in background"), posted.map { it.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString() })
    }
}
