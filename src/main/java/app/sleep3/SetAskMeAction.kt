package app.sleep3

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/**
 * One scheduled wakeup: the broadcast intent to send and its request code, from which the same
 * PendingIntent is built again to set or cancel the alarm.
 */
class SetAskMeAction(val context: Context, val requestCode: Int, val intent: Intent) {
    val flags: Int = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

    fun pendingIntent(): PendingIntent =
        PendingIntent.getBroadcast(context, requestCode, intent, flags)
}
