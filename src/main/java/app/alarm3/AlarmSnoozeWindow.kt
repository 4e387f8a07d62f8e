package app.alarm3

import kotlinx.serialization.Serializable

/**
 * A running snooze: when it ends (epoch milliseconds) and how many minutes it lasts.
 */
@Serializable(with = AlarmSnoozeWindowSerializer::class)
data class AlarmSnoozeWindow(val endTime: Long, val minutes: Int)
