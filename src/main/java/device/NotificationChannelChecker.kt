/*
 * Reports whether the app's notifications and its notification channels are enabled, using
 * NotificationManagerCompat; a channel counts as off only at IMPORTANCE_NONE.
 */
package device

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat

class NotificationChannelChecker(context: Context) {
    val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)

    fun areAllChannelsEnabled(): Boolean {
        return if (notificationManager.areNotificationsEnabled()) {
            // With no channels, all returns true, so the result then depends only on the app-level
            // switch.
            notificationManager.notificationChannelsCompat.all { channel ->
                channel.importance != NotificationManager.IMPORTANCE_NONE
            }
        } else {
            false
        }
    }

    /**
     * An empty channelIds list gives the app-level result. Below Android O every id passes, and an
     * id with no matching channel counts as disabled.
     */
    fun areChannelsEnabled(vararg channelIds: String): Boolean {
        return notificationManager.areNotificationsEnabled() &&
                channelIds.all { channelId ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        notificationManager.areNotificationsEnabled() &&
                                notificationManager.notificationChannelsCompat.firstOrNull { it.id == channelId }
                                    ?.let { it.importance != NotificationManager.IMPORTANCE_NONE } ?: false
                    } else {
                        true
                    }
                }
    }

}
