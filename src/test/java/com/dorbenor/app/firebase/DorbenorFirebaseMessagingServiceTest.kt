/*
 * Checks how the Firebase messaging service turns incoming pushes into notifications. It reads the
 * posted notification back through the shadow of the app's NotificationManager. A push with no
 * title leaves slot 0 empty. A second push with a title then fills slot 0, and that notification's
 * content intent must resolve to the launch activity.
 */
package com.dorbenor.app.firebase

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.dorbenor.app.ui.launch.LaunchActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A push with a title becomes notification 0 on the channel the app made at its start, and its link opens in the launch
 * screen when tapped; one without a title is dropped.
 */
@RunWith(RobolectricTestRunner::class)
class DorbenorFirebaseMessagingServiceTest {

    /**
     * Runs after each test, because the app object starts Koin again for every test.
     */
    @After
    fun tearDown() {
        // Koin is global, so starting it a second time would fail; stopping it here lets the next
        // test's app start it fresh.
        stopKoin()
    }

    @Test
    fun aPushWithATitleIsShownOnTheAppsNotificationChannel() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // All three channels are checked before any push arrives, so they can only come from the
        // app's start.
        assertTrue(listOf("dorbenor_foreground_service", "dorbenor_notifications", "dorbenor_alarm").all { manager.getNotificationChannel(it) != null })
        // The service is only instantiated, not run through onCreate, so onMessageReceived is
        // called on it directly.
        val service = Robolectric.buildService(DorbenorFirebaseMessagingService::class.java).get()

        // RemoteMessage reads its notification part from the gcm.notification keys once gcm.n.e is
        // set, so this push has a body but no title.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("gcm.n.e", "1"); putString("gcm.notification.body", "no title") }))
        assertNull(shadowOf(manager).getNotification(0))

        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.notification.title", "Sleep well")
            putString("gcm.notification.body", "Time for bed")
            putString("deep_link", "app://blog/naps")
        }))
        // Slot 0 is the same id the untitled push was checked against, so a null there before and
        // a value now shows that only the titled push posted.
        val notification = shadowOf(manager).getNotification(0)
        assertEquals("dorbenor_notifications", notification.channelId)
        assertEquals("Sleep well", shadowOf(notification).contentTitle)
        // Its tap views the link, which the launch screen takes.
        val tap = shadowOf(notification.contentIntent).savedIntent
        // Resolving the saved intent through the package manager shows which activity would
        // receive the tap, without starting one.
        assertEquals(LaunchActivity::class.java.name, RuntimeEnvironment.getApplication().packageManager.resolveActivity(tap, 0)!!.activityInfo.name)
    }
}
