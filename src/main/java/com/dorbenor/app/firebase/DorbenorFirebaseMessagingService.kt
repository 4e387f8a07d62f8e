/*
 * Turns each incoming push message into a notification through the injected builder and posts it.
 * When the builder returns null, the message's extras are copied into an Intent only so they can
 * be logged, and nothing is shown.
 */
package com.dorbenor.app.firebase

import android.app.NotificationManager
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.logging.AppLogger
import app.core.NotificationBuilder
import org.koin.android.ext.android.inject

class DorbenorFirebaseMessagingService : FirebaseMessagingService() {

    private val notificationFactory: NotificationBuilder by inject()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        var notification = notificationFactory.createPushNotification(remoteMessage)
        if (notification == null) {
            val intent = Intent().apply { putExtras(remoteMessage.toIntent()) }
            AppLogger.info("unable to create notification from ${intent.extras}")
            return
        }

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Every notification uses id 0 and no tag, so a new push replaces any earlier one still
        // showing instead of stacking.
        notificationManager.notify(0, notification)
    }
}
