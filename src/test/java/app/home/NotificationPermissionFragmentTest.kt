/*
 * Starts MainActivity with RECORD_AUDIO granted and notifications disabled, then triggers the
 * sleep start. It waits for the notification primer sheet and checks its title and button colours.
 * It calls the primer's Continue and reads back the permission request the shadow activity
 * recorded. That request is answered as granted with its own request code, and the test expects
 * the primer gone and the placement sheet shown.
 */
package app.home

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import app.main.screen.MainActivityLambda
import com.dorbenor.app.R
import com.dorbenor.app.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.nodes
import testing.textColor
import testing.texts

/** With the mic granted but notifications off, Sleep opens the notification primer, whose Continue asks for POST_NOTIFICATIONS; the answer moves the start on. */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Polls done, idling the main looper and sleeping 20 ms between checks, until it holds or
     * millis runs out; it never fails by itself.
     */
    private fun waitFor(millis: Long = 10_000L, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20L)
        }
    }

    @Test
    fun sleepOpensThePrimerWhoseAnswerGoesOnToThePlacementSheet() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        shadowOf(activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        // With a condition that is always false, this just idles for the full second so start-up
        // work settles before the sleep start.
        waitFor(1_000L) { false }

        // The lambda built with the activity and 1 starts the flow; the wait below is for the
        // primer it leads to.
        MainActivityLambda(activity, 1).invoke()
        // Looked up afresh on each call, so it yields null once the sheet is removed.
        val sheet = { activity.supportFragmentManager.findFragmentByTag("NotificationPermissionBottomSheet") as NotificationPermissionFragment? }
        waitFor { sheet() != null }
        // The primer's title reads light on the sheet's dark gradient.
        val primer = ((sheet()!!.requireChild() as ComposeView).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        // Both texts are matched by their string resources, and the last matching node is the one
        // whose colour is checked.
        assertTrue(textColor(nodes(primer).last { texts(it) == listOf(activity.getString(R.string.title_dorbenor_woritlet)) }).luminance() > 0.5f)
        // Its Allow button's label reads dark on the button's light gradient.
        assertTrue(textColor(nodes(primer).last { texts(it) == listOf(activity.getString(R.string.button_allow_notifications)) }).luminance() < 0.5f)
        sheet()!!.viewModel.onContinueClicked()
        shadowOf(Looper.getMainLooper()).idle()
        // The shadow keeps the most recent requestPermissions call, with its code and permissions.
        val request = shadowOf(activity).lastRequestedPermission
        // Exactly one permission must have been asked for.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Replying with the recorded request code lets the activity match the answer to its own
        // request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitFor { activity.supportFragmentManager.findFragmentByTag("PlacementBottomSheet") != null }
        // After the grant the primer must be dismissed, not left under the placement sheet.
        assertNull(sheet())
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("PlacementBottomSheet"))
    }
}
