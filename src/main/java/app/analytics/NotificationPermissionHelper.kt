/*
 * Asks for the notification permission when the OS version needs a runtime grant, logs which way
 * it went and where the request came from, then returns whether notifications are allowed.
 */
package app.analytics

import android.Manifest
import android.content.Context
import android.os.Build
import app.platform.system.IntentHelper
import app.permissions.PermissionRequester
import analytics2.AnalyticsTracker
import com.dorbenor.app.analytics.AnalyticsEvents.NotificationPermission.Origin

class NotificationPermissionHelper(
    val context: Context,
    intentHelper: IntentHelper,
    private val analytics: AnalyticsTracker
) {
    suspend fun requestPermission(permissions: PermissionRequester, origin: Origin): Boolean {
        // Below Android 13 (TIRAMISU) notifications need no runtime grant, so they count as
        // granted and the enabled event is logged.
        val hasNotificationPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.request(Manifest.permission.POST_NOTIFICATIONS)
        }
        else {
            true
        }
        analytics.firebaseLogger.logEvent(
            if (hasNotificationPermission) "did_enable_notifications" else "did_not_enable_notifications"
        ) {
            it.putString("origin", origin.analyticsValue)
        }
        return hasNotificationPermission
    }
}
