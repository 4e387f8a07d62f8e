package app.home

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import app.main.screen.MainActivityLambda
import com.dorbenor.app.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** With the mic granted but notifications off, Sleep opens the notification primer, whose Continue asks for POST_NOTIFICATIONS. */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun waitFor(millis: Long = 10_000L, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20L)
        }
    }

    @Test
    fun sleepOpensThePrimerAndContinueRequestsThePermission() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        shadowOf(activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        waitFor(1_000L) { false }

        MainActivityLambda(activity, 1).invoke()
        val sheet = { activity.supportFragmentManager.findFragmentByTag("NotificationPermissionBottomSheet") as NotificationPermissionFragment? }
        waitFor { sheet() != null }
        sheet()!!.viewModel.onContinueClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }
}
