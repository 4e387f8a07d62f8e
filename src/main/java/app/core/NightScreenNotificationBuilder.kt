/*
 * Fills in a NotificationCompat.Builder in one of two ways. Kind 0 sets only a title, visibility,
 * category and priority for the tracking notification. Any other kind builds the alarm
 * notification, with snooze and cancel broadcast actions, a large icon and a tap intent that opens
 * NightScreenActivity. The two extension functions at the end create the builder with kind 1 or 0
 * and apply it at once.
 */
package app.core

import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory

import androidx.core.app.NotificationCompat
import com.dorbenor.app.R
import com.dorbenor.app.alarm.receiver.AlarmSnoozeReceiver
import com.dorbenor.app.alarm.receiver.AlarmStopReceiver
import com.dorbenor.app.ui.night.NightScreenActivity

class NightScreenNotificationBuilder(
    val context: NotificationBuilder,
    val kind: Int,
) : (NotificationCompat.Builder) -> Unit {

    override fun invoke(invoke: NotificationCompat.Builder) {
        // Kind 0 returns here, so the tracking notification gets no actions, icon or content
        // intent.
        if (kind == 0) { invoke.setContentTitle(context.context.getString(R.string.channel_sleep_service)).setVisibility(1).setCategory("service").setPriority(-1); return }
        val len = context.context
        // Every PendingIntent below shares these flags, which come from the NotificationBuilder.
        val flags = context.pendingIntentFlags

        val snooze = PendingIntent.getBroadcast(len, 32769, Intent(len, AlarmSnoozeReceiver::class.java), flags)
        val stop = PendingIntent.getBroadcast(len, 32770, Intent(len, AlarmStopReceiver::class.java), flags)
        invoke.setContentTitle(len.getString(R.string.channel_alarm))
        invoke.addAction(NotificationCompat.Action(R.drawable.ic_baseline_snooze_24, len.getString(R.string.general_snooze), snooze))
        invoke.addAction(NotificationCompat.Action(R.drawable.ic_outline_cancel_24, len.getString(R.string.general_cancel), stop))
        invoke.setVibrate(longArrayOf(0L))
        invoke.setPriority(2)
        invoke.setCategory("alarm")
        val drawable = BitmapFactory.decodeResource(len.resources, R.drawable.logo_dorbenor)
        invoke.setLargeIcon(drawable)
        invoke.setContentIntent(PendingIntent.getActivity(len, 0, Intent(len, NightScreenActivity::class.java).apply { setFlags(0x34000000) }, flags))
        // Sets FLAG_HIGH_PRIORITY (128); the full-screen intent stays unset.
        invoke.setFullScreenIntent(null, true)
    }
}

/**
 * Any kind other than 0 takes the alarm branch; this function passes 1.
 */
fun NotificationBuilder.applyAlarmContent(builder: NotificationCompat.Builder) = NightScreenNotificationBuilder(this, 1)(builder)

fun NotificationBuilder.applyTrackingContent(builder: NotificationCompat.Builder) = NightScreenNotificationBuilder(this, 0)(builder)
