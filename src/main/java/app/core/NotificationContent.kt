package app.core

import androidx.annotation.StringRes

/** One bedtime notification of BedtimeNotificationScheduler's rotation: its title and body strings. */
class NotificationContent(@StringRes val titleRes: Int, @StringRes val bodyRes: Int)
