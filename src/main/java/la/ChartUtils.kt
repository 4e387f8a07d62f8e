package la

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

/**
 * Date helpers of the sleep charts.
 */
object ChartUtils {
    /**
     * The wall-clock time at [epochMillis] where the session was recorded, [utcOffsetHours] away
     * from UTC; with no offset (NaN), in the device's time zone.
     */
    @JvmStatic
    fun dateTimeOf(utcOffsetHours: Double, epochMillis: Long): LocalDateTime =
        LocalDateTime.ofInstant(Instant.ofEpochMilli(epochMillis), zoneOf(utcOffsetHours))

    /** The date of [dateTimeOf]. */
    @JvmStatic
    fun toLocalDate(utcOffsetHours: Double, epochMillis: Long): LocalDate =
        dateTimeOf(utcOffsetHours, epochMillis).toLocalDate()

    /** The instant of the wall-clock time [dateTime] in the device's time zone, in epoch millis. */
    @JvmStatic
    fun toEpochMillis(dateTime: LocalDateTime): Long =
        dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** The same as [toLocalDate]. */
    @JvmStatic
    fun toDate(utcOffsetHours: Double, epochMillis: Long): LocalDate = toLocalDate(utcOffsetHours, epochMillis)

    /** The same as [dateTimeOf]. */
    @JvmStatic
    fun toDateTime(utcOffsetHours: Double, epochMillis: Long): LocalDateTime = dateTimeOf(utcOffsetHours, epochMillis)

    /** The instant of midnight starting [date] in the device's time zone, in epoch millis. */
    @JvmStatic
    fun toEpochMillis(date: LocalDate): Long = toEpochMillis(date.atStartOfDay())

    private fun zoneOf(utcOffsetHours: Double): ZoneId =
        if (utcOffsetHours.isNaN()) ZoneId.systemDefault()
        else ZoneOffset.ofTotalSeconds((utcOffsetHours * 3600).toInt())
}
