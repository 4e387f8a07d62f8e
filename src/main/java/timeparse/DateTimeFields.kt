package timeparse

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeParseException

/** The ISO local date and time (2024-01-31T23:15:00) in the field [name] of an imported row. */
fun dateTimeOf(name: String, map: Map<String, String>): LocalDateTime {
    val value = map.getValue(name)
    try {
        return LocalDateTime.parse(value)
    } catch (e: DateTimeParseException) {
        throw IllegalArgumentException("$name: '$value' is no date and time", e)
    }
}
