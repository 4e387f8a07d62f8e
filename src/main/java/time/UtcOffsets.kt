package time

import la.ChartUtils
import org.threeten.bp.LocalDateTime

/** The wall-clock time of [epochMillis] at a UTC offset of [utcOffset] hours. */
fun applyUtcOffset(utcOffset: Double, epochMillis: Long): LocalDateTime = ChartUtils.dateTimeOf(utcOffset, epochMillis)

/** The epoch milliseconds of this wall-clock time, read in the device's time zone. */
fun LocalDateTime.toEpochMillis(): Long = ChartUtils.toEpochMillis(this)
