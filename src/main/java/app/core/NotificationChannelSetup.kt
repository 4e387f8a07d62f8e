/*
 * Registers three notification channels on Android O and later: a low-importance
 * foreground-service channel, a high-importance general channel, and a high-importance alarm
 * channel. Each is created only when the manager has no channel under its id. Repeated calls to
 * createChannels therefore leave channels that already exist as they are. The manager and
 * resources are both taken from the constructor's context.
 */
package app.core

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import com.dorbenor.app.R

class NotificationChannelSetup(
    context: Context,
) {

    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    val resources: Resources = context.resources

    fun createChannels() {
        // NotificationChannel exists only from API 26, so older versions return with nothing to
        // do.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = notificationManager
        val res = resources

        // The service channel shows no badge and does not vibrate, which suits a long-running
        // low-importance notification.
        if (manager.getNotificationChannel("dorbenor_foreground_service") == null) {
            val channel = NotificationChannel(
                "dorbenor_foreground_service",
                res.getString(R.string.channel_sleep_service),
                NotificationManager.IMPORTANCE_LOW,
            )
            channel.lightColor = 0
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel.setShowBadge(false)
            channel.enableVibration(false)
            manager.createNotificationChannel(channel)
        }

        // Unlike the service channel, this one vibrates and enables lights.
        if (manager.getNotificationChannel("dorbenor_notifications") == null) {
            val channel = NotificationChannel(
                "dorbenor_notifications",
                res.getString(R.string.channel_notifications),
                NotificationManager.IMPORTANCE_HIGH,
            )
            channel.lightColor = 0
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel.setShowBadge(false)
            channel.enableVibration(true)
            channel.enableLights(true)
            manager.createNotificationChannel(channel)
        }

        // The alarm channel has high importance, but its sound is cleared and its vibration is
        // disabled.
        if (manager.getNotificationChannel("dorbenor_alarm") == null) {
            val channel = NotificationChannel(
                "dorbenor_alarm",
                res.getString(R.string.channel_alarm),
                NotificationManager.IMPORTANCE_HIGH,
            )
            channel.lightColor = 0
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel.setShowBadge(false)
            channel.enableVibration(false)
            // Passing null for both the sound and its attributes makes the channel play no sound.
            channel.setSound(null, null)
            channel.vibrationPattern = longArrayOf(
                0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L,
            )
            channel.enableLights(true)
            manager.createNotificationChannel(channel)
        }
    }
}
