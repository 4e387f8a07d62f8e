package time

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

/**
 * A clock that can be swapped (ClockSource.SYSTEM or the fixed ClockSource.FIXED): the local date
 * and time, the time of day, the date and the epoch milliseconds.
 */
interface Clock3 {
    fun instant(): LocalDateTime

    fun localDateTime(): LocalTime

    fun zonedDateTime(): LocalDate

    fun currentTimeMillis(): Long
}
