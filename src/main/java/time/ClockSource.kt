/*
 * Supplies the current date and time either from the system clock or from one stored
 * epoch-millisecond value, chosen by mode. fixedEpochMillis lives in the companion, so every
 * non-system instance reads the same value. refreshFixedTime rewrites that value from instant()
 * passed through a DateTimeTransform and read in the system zone.
 */
package time

import adjusters.DateTimeTransform
import org.threeten.bp.ZoneId as AppServices
import org.threeten.bp.LocalDateTime as DateTime
import org.threeten.bp.LocalTime as Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime
import la.ChartUtils

class ClockSource(private val mode: Int) : Clock3 {
    companion object {
        const val MODE_SYSTEM = 0
        const val MODE_FIXED = 1

        /**
         * Shared by all instances, so setting it changes what FIXED returns.
         */
        var fixedEpochMillis: Long = 0L

        val SYSTEM = ClockSource(MODE_SYSTEM)
        val FIXED = ClockSource(MODE_FIXED)
    }

    override fun instant(): DateTime {
        // Any mode other than MODE_SYSTEM, not just MODE_FIXED, reads fixedEpochMillis.
        return when (mode) {
            MODE_SYSTEM -> DateTime.now()
            else -> ChartUtils.dateTimeOf(Double.NaN, fixedEpochMillis)
        }
    }

    override fun localDateTime(): Duration {
        return when (mode) {
            MODE_SYSTEM -> {
                val zone = AppServices.systemDefault()
                val instant = Instant.ofEpochMilli(System.currentTimeMillis())
                // The offset is looked up for this instant, so daylight-saving shifts are applied.
                val offset = zone.rules.getOffset(instant)

                // seconds since local midnight, wrapped into [0, 86400)
                val fudgeSeconds = (instant.epochSecond % 86400L + offset.totalSeconds) % 86400L
                // A negative remainder stays negative in Kotlin, so one day is added: 3600 with an
                // offset of -18000 gives -14400, which becomes 72000, i.e. 20:00.
                val seconds = if (fudgeSeconds < 0L) fudgeSeconds + 86400L else fudgeSeconds
                // The nanoseconds come from the same instant, so the result keeps the millisecond
                // precision of currentTimeMillis.
                Duration.ofSecondOfDay(seconds).withNano(instant.nano)
            }
            else -> ChartUtils.dateTimeOf(Double.NaN, fixedEpochMillis).toLocalTime()
        }
    }

    override fun zonedDateTime(): LocalDate {
        return when (mode) {
            MODE_SYSTEM -> LocalDate.now()
            else -> ChartUtils.toDate(Double.NaN, fixedEpochMillis)
        }
    }

    override fun currentTimeMillis(): Long {
        return when (mode) {
            MODE_SYSTEM -> System.currentTimeMillis()
            else -> fixedEpochMillis
        }
    }

    fun refreshFixedTime() {
        val block = DateTimeTransform(27)
        // With a null preferred offset, ofLocal takes the earlier offset in an overlap and moves a
        // time in a gap forward by the gap's length.
        fixedEpochMillis = ZonedDateTime
            .ofLocal(block.invoke(instant()) as DateTime, AppServices.systemDefault(), null)
            .toInstant()
            .toEpochMilli()
    }
}
