package app.time

import la.ChartUtils
import kotlin.math.ceil
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId

/*
 * Time helpers of the statistics charts.
 */

/** The wall-clock time at [epochMillis], [utcOffsetHours] from UTC; NaN means the device's zone. */
fun toLocalDateTime(utcOffsetHours: Double, epochMillis: Long): LocalDateTime =
    ChartUtils.dateTimeOf(utcOffsetHours, epochMillis)

/** The epoch milliseconds of this wall-clock time in the device's zone. */
fun LocalDateTime.toEpochMillis(): Long = atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

/** The time from midnight to this time of day. */
fun LocalTime.durationSinceMidnight(): Duration = Duration.ofNanos(toNanoOfDay())

/** The number of whole units that cover this many units: rounded up. */
fun Float.toWholeUnits(): Long = ceil(this.toDouble()).toLong()

/** The wall-clock time at [epochMillis] in a session's zone, [utcOffsetHours] from UTC. */
fun dateTimeAt(utcOffsetHours: Double, epochMillis: Long): LocalDateTime =
    ChartUtils.dateTimeOf(utcOffsetHours, epochMillis)

/** The time of day, in seconds since midnight, as the statistics read fall-asleep and wake-up times. */
fun LocalDateTime.toHourOfDay(): Int = toLocalTime().toSecondOfDay()
