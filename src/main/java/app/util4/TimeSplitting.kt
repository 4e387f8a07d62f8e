package app.util4

import app.date.TimeFormatter
import org.threeten.bp.LocalTime

/**
 * A time as its digits and its am/pm marker, e.g. "7:30" and "am"; in 24-hour format the marker
 * is empty.
 */
fun splitTime(time: LocalTime, timeFormatter: TimeFormatter): Pair<String, String> {
    val digits = timeFormatter.formatTimeWithAmPm(time, false).text
    return digits to timeFormatter.formatTimeWithAmPm(time, true).text.removePrefix(digits)
}
