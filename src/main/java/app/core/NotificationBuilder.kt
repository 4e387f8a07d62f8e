/*
 * Builds Android notifications for two cases: incoming Firebase Cloud Messaging push messages, and
 * an ongoing notification that opens the night screen. createPushNotification picks a view intent
 * when the message data has a "deep_link" entry and the launch activity otherwise. It wraps that
 * intent in a one-shot immutable pending intent and returns null when the message carries no
 * notification title. createOngoingNotification sets the shared title, icon and tap intent, then
 * runs the caller's configure block before build.
 */
package app.core

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.dorbenor.app.R
import com.dorbenor.app.ui.launch.LaunchActivity
import com.dorbenor.app.ui.night.NightScreenActivity
import app.platform.system.IntentHelper

class NotificationBuilder(
    val context: Context,
    val intentHelper: IntentHelper
) {
    /**
     * Android 12 (S) and later require a pending intent to state its mutability, so FLAG_IMMUTABLE
     * is added there; below S the value is FLAG_UPDATE_CURRENT alone.
     */
    val pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT or
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            0
        }

    fun createPushNotification(remoteMessage: RemoteMessage): Notification? {
        // Create intent.
        val pushNotificationLink = remoteMessage.data["deep_link"]
        // Any activity that handles ACTION_VIEW for the parsed URI can open the link; without a
        // link the app's own launch activity is used.
        val intent = if (pushNotificationLink != null) {
            Intent(Intent.ACTION_VIEW, Uri.parse(pushNotificationLink))
        } else {
            Intent(context, LaunchActivity::class.java)
        }

        // Add flags.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // Create pending intent.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        // Parse notification.
        val notification = remoteMessage.notification
        // A data-only message has no notification part, so the title is null and the method
        // returns null at the else branch; a null body still builds, just without content text.
        var notificationTitle: String? = notification?.title
        var notificationBody: String? = notification?.body

        // Build notification.
        if (notificationTitle != null) {
            // The fixed channel id must already be registered for the notification to appear on
            // Android 8 and later.
            return NotificationCompat.Builder(context, "dorbenor_notifications")
                .setLargeIcon(
                    BitmapFactory.decodeResource(context.resources, R.drawable.logo_dorbenor)
                )
                .setSmallIcon(R.drawable.logo_dorbenor)
                .setContentTitle(notificationTitle)
                .setContentText(notificationBody)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build()
        } else {
            return null
        }
    }

    /**
     * configure runs after the defaults, so it can override the title, icon, tap intent or ongoing
     * flag; request code 0 plus FLAG_UPDATE_CURRENT makes repeated calls reuse and update one
     * pending intent.
     */
    fun createOngoingNotification(channelId: String, configure: NotificationCompat.Builder.() -> Unit): Notification {
        return NotificationCompat.Builder(context, channelId)
            .setContentTitle(context.getString(R.string.NotificationHelper_NotificationTitle))
            .setContentIntent(
                PendingIntent.getActivity(
                    context,
                    0,
                    Intent(context, NightScreenActivity::class.java).apply {
                        // Move to top if activity already exists.
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                            // With SINGLE_TOP and CLEAR_TOP, an existing night screen gets the
                            // intent instead of a new instance, and activities above it are
                            // cleared; NEW_TASK is needed to start from a non-activity context.
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_NEW_TASK
                    },
                    pendingIntentFlags
                )
            )
            .setSmallIcon(R.drawable.logo_dorbenor)
            .setOngoing(true)
            .apply(configure)
            .build()
    }
}
