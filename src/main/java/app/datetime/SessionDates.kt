package app.datetime

import la.ChartUtils
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.temporal.TemporalAdjusters

/*
 * Date helpers of the session summary: week starts and a session's wall-clock times.
 */

/** The [firstDay] of the week that holds [date]: the date itself or the nearest one before it. */
fun adjustToDayOfWeek(date: LocalDate, firstDay: DayOfWeek): LocalDate =
    date.with(TemporalAdjusters.previousOrSame(firstDay))

/** The wall-clock time at [epochMillis], [utcOffsetHours] from UTC; NaN means the device's zone. */
fun localDateTimeOf(utcOffsetHours: Double, epochMillis: Long): LocalDateTime =
    ChartUtils.dateTimeOf(utcOffsetHours, epochMillis)

/** The time of day of [localDateTimeOf]. */
fun localTimeOf(utcOffsetHours: Double, epochMillis: Long): LocalTime =
    localDateTimeOf(utcOffsetHours, epochMillis).toLocalTime()
