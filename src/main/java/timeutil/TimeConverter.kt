package timeutil

import la.ChartUtils
import org.threeten.bp.LocalTime

/** Converts epoch milliseconds to wall-clock values (la.ChartUtils); a NaN offset means the device's time zone. */
object TimeConverter {
    /** The date and time of [epochMillis]; [DateTime.time] is its time of day. */
    @JvmStatic
    fun toLocalDateTime(utcOffsetHours: Double, epochMillis: Long): DateTime =
        DateTime(ChartUtils.dateTimeOf(utcOffsetHours, epochMillis))

    class DateTime(val dateTime: org.threeten.bp.LocalDateTime) {
        val time: LocalTime get() = dateTime.toLocalTime()
    }
}
