package app.timeutil

import org.threeten.bp.Duration
import org.threeten.bp.LocalTime

private object DaySpans : TimeSpans

/** [TimeSpans.truncateToUnit]: rounds down to a whole multiple of [baseUnit] within the day. */
fun LocalTime.truncate(baseUnit: Duration): LocalTime = with(DaySpans) { truncateToUnit(baseUnit) }

/** [TimeSpans.durationBetween]: the time from [past] to this one, across midnight if needed. */
infix fun LocalTime.diff(past: LocalTime): Duration = with(DaySpans) { durationBetween(past) }
