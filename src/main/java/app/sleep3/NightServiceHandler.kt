/*
 * Collects flow values for a night-time service and reacts according to the mode fixed at
 * construction. Mode 0 toggles the foreground notification, and mode 1 raises or cancels an alert
 * notification against a threshold. Mode 2 publishes tone data into the session state, and any
 * other mode shows or cancels a microphone notification. Each branch casts the incoming value to
 * the type it expects, so a collector must only be attached to a flow carrying that type.
 */
package app.sleep3

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.audio.meter.ToneDataItem
import app.logview.MicStatus
import com.dorbenor.app.R
import com.dorbenor.app.sleeptracking.NightTimeService
import com.dorbenor.app.ui.night.NightScreenActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class NightServiceHandler(
    val service: NightTimeService,
    val mode: Int
) : FlowCollector<Any?> {

    /**
     * This constructor always selects mode 0.
     */
    constructor(scope: CoroutineScope, service: NightTimeService) : this(service, 0)

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                try {
                    // A non-null value is passed on as true and null as false; any Throwable from
                    // the call is swallowed.
                    val hasValue = (value != null)
                    service.setForegroundNotification(hasValue)
                } catch (ignored: Throwable) {
                }
            }

            1 -> {
                // A non-Number value throws ClassCastException here.
                val intValue = (value as Number).toInt()
                val isBelowThreshold = intValue < 30
                val canNotify = !service.sessionState.started && !service.alertNotificationShown
                // Values below 30 post notification 2 once, and only while the session has not
                // started; the shown flag stops repeats. A value of 30 or more cancels it and
                // clears the flag, so the next drop alerts again.
                if (isBelowThreshold) {
                    if (canNotify) {
                        val intent = Intent(service, NightScreenActivity::class.java)
                        intent.flags = 268468224
                        val activity = PendingIntent.getActivity(service, 0, intent, 201326592)
                        val builder = NotificationCompat.Builder(service, "dorbenor_notifications")
                            .setContentTitle(service.getString(2131953257))
                            .setContentText(service.getString(2131953713))
                            .setSmallIcon(R.drawable.logo_dorbenor)
                            .setContentIntent(activity)
                            .setAutoCancel(false)
                        NotificationManagerCompat.from(service).notify(2, builder.build())
                        service.alertNotificationShown = true
                    }
                } else {
                    NotificationManagerCompat.from(service).cancel(2)
                    service.alertNotificationShown = false
                }
            }

            2 -> {
                val data = value as ToneDataItem
                val state = service.sessionState
                // The tone data replaces the session state's pending value; a value of any other
                // type throws ClassCastException on the cast above.
                state.pendingSegments.value = data
            }

            else -> {
                // Any value reaching this branch must be a MicStatus. While the mic is muted, the
                // ongoing notification 36865 is posted, pointing to the privacy settings when the
                // muted check holds and to the helper's settings intent otherwise. When the mic is
                // not muted, the same id is cancelled.
                val status = value as MicStatus
                if (status.isMicMuted()) {
                    val manager = service.notificationManager
                    val factory = service.notificationFactory
                    val blocked = status.isMicMuted()
                    val intents = factory.intentHelper
                    val context = factory.context
                    val intent = if (blocked) {
                        Intent("android.settings.PRIVACY_SETTINGS")
                    } else {
                        intents.settingsIntent()
                    }
                    val activity = PendingIntent.getActivity(context, 0, intent, factory.pendingIntentFlags)
                    val notification = NotificationCompat.Builder(context, "dorbenor_foreground_service")
                        .setSmallIcon(R.drawable.logo_dorbenor)
                        .setContentTitle(context.getString(2131952705))
                        .setContentText(context.getString(2131952708))
                        .setContentIntent(activity)
                        .setPriority(1)
                        .setOngoing(true)
                        .build()
                    manager.notify(36865, notification)
                } else {
                    service.notificationManager.cancel(36865)
                }
            }
        }
    }
}
