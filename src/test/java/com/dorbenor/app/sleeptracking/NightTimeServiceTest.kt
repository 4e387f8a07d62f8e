/*
 * Checks the night tracking service's lifecycle and its low-volume check through Robolectric's
 * service controller. The wake lock and the alert are in place right after onCreate, while the
 * foreground notification only appears once onStartCommand runs. The launcher singleton from Koin
 * holds the flag that suppresses the alert. Each service instance is destroyed before the next one
 * is built, so notification 2 only shows what the last instance posted.
 */
package com.dorbenor.app.sleeptracking

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import app.sleep3.NightTimeServiceLauncher
import com.dorbenor.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager

/** "start" puts the night service in the foreground with the tracking notification under a wake lock; stopping it lets both go. */
@RunWith(RobolectricTestRunner::class)
class NightTimeServiceTest {

    @After
    fun tearDown() {
        // The app object restarts Koin for each test, and Koin can only run once at a time.
        stopKoin()
    }

    @Test
    fun startGoesToTheForegroundUnderAWakeLockAndDestroyLetsGo() {
        val intent = Intent(RuntimeEnvironment.getApplication(), NightTimeService::class.java).setAction("start")
        // Only create() runs here; onStartCommand is called by hand below so that its return value
        // can be checked.
        val controller = Robolectric.buildService(NightTimeService::class.java, intent).create()
        // This is the most recent wake lock the process made, which is the one onCreate just took.
        val wakeLock = ShadowPowerManager.getLatestWakeLock()
        assertTrue(wakeLock.isHeld)

        // START_STICKY asks the system to restart the service if it is killed during the night.
        assertEquals(Service.START_STICKY, controller.get().onStartCommand(intent, 0, 1))
        val shadow = shadowOf(controller.get())
        // Notification id 1 belongs to the foreground service, and the low-volume alert uses id 2.
        assertEquals(1, shadow.lastForegroundNotificationId)
        assertEquals("dorbenor_foreground_service", shadow.lastForegroundNotification.channelId)
        assertEquals("service", shadow.lastForegroundNotification.category)

        // Destroying the service must both release the wake lock and leave the foreground state.
        controller.destroy()
        assertFalse(wakeLock.isHeld)
        assertTrue(shadow.isForegroundStopped)
    }

    /** A volume under 30 % during the night posts the low-volume alert (id 2), unless the night screen is showing. */
    @Test
    fun lowVolumePostsTheAlertUnlessTheNightScreenShows() {
        val app = RuntimeEnvironment.getApplication()
        (app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The same launcher instance the service gets from Koin, so setting its flag here changes
        // what the service sees.
        val launcher = GlobalContext.get().get<NightTimeServiceLauncher>()

        launcher.started = true
        // The volume check already runs during create(), because the alert is looked for without
        // any start command.
        val shown = Robolectric.buildService(NightTimeService::class.java).create()
        assertNull(notifications.getNotification(2))
        // This instance is destroyed before the next one so that it cannot leave a notification or
        // state behind.
        shown.destroy()

        launcher.started = false
        val controller = Robolectric.buildService(NightTimeService::class.java).create()
        val alert = notifications.getNotification(2)
        // "android.title" is the key Notification.EXTRA_TITLE uses for the title in the extras
        // bundle.
        assertEquals(app.getString(R.string.low_volume_alert_title), alert.extras.getString("android.title"))
        assertTrue(controller.get().alertNotificationShown)
        controller.destroy()
    }
}
