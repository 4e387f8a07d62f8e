package app.core

import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory

import com.dorbenor.app.R
import com.dorbenor.app.alarm.receiver.AlarmSnoozeReceiver
import com.dorbenor.app.alarm.receiver.AlarmStopReceiver
import com.dorbenor.app.ui.night.NightScreenActivity

/**
 * Kind 0 sets up the service notification. Any other kind sets up the alarm notification with
 * snooze and cancel actions.
 */
class NightScreenNotificationBuilder(
    val context: NotificationBuilder,
    val kind: Int,
) : (c4.u_2) -> Unit {

    override fun invoke(invoke: c4.u_2) {
        if (kind == 0) { invoke.f = c4.u_2.b(context.context.getString(R.string.channel_sleep_service)); invoke.t = 1; invoke.o = "service"; invoke.k = -1; return }
        val len = context.context
        val flags = context.pendingIntentFlags

        // Each action gets its own request code. A PendingIntent with the same code and an equal
        // intent would return the existing one.
        val snooze = PendingIntent.getBroadcast(len, 32769, Intent(len, AlarmSnoozeReceiver::class.java), flags)
        val stop = PendingIntent.getBroadcast(len, 32770, Intent(len, AlarmStopReceiver::class.java), flags)
        invoke.f = c4.u_2.b(len.getString(R.string.channel_alarm))
        invoke.b.add(c4.o_2(R.drawable.ic_baseline_snooze_24, len.getString(R.string.general_snooze), snooze))
        invoke.b.add(c4.o_2(R.drawable.ic_outline_cancel_24, len.getString(R.string.general_cancel), stop))
        invoke.v.vibrate = longArrayOf(0L)
        invoke.k = 2
        invoke.o = "alarm"
        val drawable = BitmapFactory.decodeResource(len.resources, R.drawable.logo_dorbenor)
        invoke.d(drawable)
        invoke.h = PendingIntent.getActivity(len, 0, Intent(len, NightScreenActivity::class.java).apply { setFlags(0x34000000) }, flags)
        invoke.c(128, true)
    }
}
