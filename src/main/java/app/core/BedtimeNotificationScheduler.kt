/*
 * Posts a bedtime reminder notification whose text rotates through a fixed list of title and body
 * string pairs. postBedtimeNotification advances an index saved in the settings and picks the pair
 * at that index. It passes the pair's resource ids to buildAndSendNotification, which builds a
 * notification that opens LaunchActivity when tapped. The saved index is the only state kept
 * between calls, so successive calls show the messages in list order and wrap to the first after
 * the last.
 */
package app.core

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.Builder as ChannelNotificationBuilder
import androidx.core.app.NotificationManagerCompat as NotificationPoster
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import com.dorbenor.app.R
import com.dorbenor.app.ui.launch.LaunchActivity

class BedtimeNotificationScheduler(
    val context: Context,
    private val settings: SleepSoundSource,
    private val createNotificationUseCase: NotificationBuilder) {

    /** The settings that tell whether a tracking session is running. */
    val sessionStore: SleepSoundSource get() = settings

    /**
     * The rotation order is the list order, and the list's size of 25 entries is the modulus in
     * postBedtimeNotification. The stored value is a position, so inserting, removing or
     * reordering entries changes which message the next call picks.
     */
    private val notifications = listOf(
        NotificationContent(
            R.string.notification_bedtime_title_1,
            R.string.notification_bedtime_body_1
        ),
        NotificationContent(
            R.string.alarm_wake_header_5_minute_nap_alert,
            R.string.alarm_wake_header_5_minute_nap_alert_details
        ),
        NotificationContent(
            R.string.notification_title_time_to_start_bedtime_routine,
            R.string.notification_body_time_to_start_bedtime_routine
        ),
        NotificationContent(
            R.string.notification_title_need_help_sleeping,
            R.string.notification_body_need_help_sleeping
        ),
        NotificationContent(
            R.string.notification_title_trouble_sleeping,
            R.string.notification_body_trouble_sleeping
        ),
        NotificationContent(
            R.string.notification_title_insomnia_help,
            R.string.notification_body_insomnia_help
        ),
        NotificationContent(
            R.string.notification_title_sleep_struggles,
            R.string.notification_body_sleep_struggles
        ),
        NotificationContent(
            R.string.notification_title_poor_sleep_quality,
            R.string.notification_body_poor_sleep_quality
        ),
        NotificationContent(
            R.string.notification_title_sleep_recovery,
            R.string.notification_body_sleep_recovery
        ),
        NotificationContent(
            R.string.notification_title_wind_down,
            R.string.notification_body_wind_down
        ),
        NotificationContent(
            R.string.notification_title_tossing_turning,
            R.string.notification_body_tossing_turning
        ),
        NotificationContent(
            R.string.notification_title_sleep_rm_noise,
            R.string.notification_body_sleep_rm_noise
        ),
        NotificationContent(
            R.string.notification_title_deep_sleep,
            R.string.notification_body_deep_sleep
        ),
        NotificationContent(
            R.string.notification_title_relaxation,
            R.string.notification_body_relaxation
        ),
        NotificationContent(
            R.string.notification_title_calm_atmosphere,
            R.string.notification_body_calm_atmosphere
        ),
        NotificationContent(
            R.string.notification_title_restorative_sleep,
            R.string.notification_body_restorative_sleep
        ),
        NotificationContent(
            R.string.notification_title_sleep_better,
            R.string.notification_body_sleep_better
        ),
        NotificationContent(
            R.string.notification_title_deep_sleep_cycle,
            R.string.notification_body_deep_sleep_cycle
        ),
        NotificationContent(
            R.string.notification_title_prepare_sleep,
            R.string.notification_body_prepare_sleep
        ),
        NotificationContent(
            R.string.notification_title_bedtime_prepare,
            R.string.notification_body_bedtime_prepare
        ),
        NotificationContent(
            R.string.notification_title_dream_journey,
            R.string.notification_body_dream_journey
        ),
        NotificationContent(
            R.string.notification_title_sleep_well,
            R.string.notification_body_sleep_well
        ),
        NotificationContent(
            R.string.notification_title_comfort_nature,
            R.string.notification_body_comfort_nature
        ),
        NotificationContent(
            R.string.notification_title_sounds_natures,
            R.string.notification_body_sounds_natures
        ),
        NotificationContent(
            R.string.notification_title_bedtime_routine,
            R.string.notification_body_bedtime_routine
        ),
    )

    /**
     * Settings must be a SettingsStore at run time, or the cast below throws. The next position is
     * one past the stored one, modulo the list size: a stored 3 gives 4, and a stored 24 gives (24
     * + 1) % 25 = 0, back to the first message.
     */
    fun postBedtimeNotification() {
        val index = ((settings as SettingsStore).bedtimeNotificationLastShown + 1) % notifications.size
        // The new index is saved before the notification is built, so if building or posting
        // throws, the rotation has still moved on.
        settings.bedtimeNotificationLastShown = index
        val content = notifications[index]
        buildAndSendNotification(
            titleResId = content.titleRes,
            bodyResId = content.bodyRes,
        )
    }

    private fun buildAndSendNotification(
        @StringRes titleResId: Int,
        @StringRes bodyResId: Int,
    ) {
        // the notification itself is built with the use case's context, but posted with this one
        val notificationContext = createNotificationUseCase.context
        // NEW_TASK together with CLEAR_TASK makes a tap start LaunchActivity as the root of a
        // fresh task, dropping any activities left in the app's task. The extras carry an origin
        // marker and the resource id of the title that was shown.
        val contentIntent = Intent(notificationContext, LaunchActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("origin_extra", "From_Bedtime_Notification_extra")
            putExtra("NOTIFICATION_TITLE_EXTRA", titleResId)
        }
        // Every bedtime notification uses request code 33280 and an equal intent, and extras don't
        // count toward intent equality. So FLAG_UPDATE_CURRENT reuses the existing PendingIntent
        // and replaces its extras with the latest title id.
        val pendingIntent = PendingIntent.getActivity(
            notificationContext, 33280,
            contentIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // On Android 8 and later the notification appears only if a channel with this id is
        // already registered; the builder does not create it.
        val builder = ChannelNotificationBuilder(notificationContext, "dorbenor_notifications")
        builder.setSmallIcon(R.drawable.logo_dorbenor)
        builder.setContentTitle(notificationContext.getString(titleResId))
        builder.setContentText(notificationContext.getString(bodyResId))
        // The body is set both as the collapsed text and as BigTextStyle text, so the full body
        // shows when the notification is expanded.
        val style = NotificationCompat.BigTextStyle()
        style.bigText(notificationContext.getString(bodyResId))
        builder.setStyle(style)
        builder.setContentIntent(pendingIntent)
        // A priority of 0 equals NotificationCompat.PRIORITY_DEFAULT and applies only below
        // Android 8. Auto-cancel removes the notification once it is tapped.
        builder.priority = 0
        builder.setAutoCancel(true)
        val notification = builder.build()

        // The fixed id 1001 makes each new bedtime notification replace the previous one instead
        // of stacking.
        with(NotificationPoster.from(context)) { notify(1001, notification) }
    }
}
