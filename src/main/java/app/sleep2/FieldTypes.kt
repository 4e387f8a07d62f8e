package app.sleep2

import org.threeten.bp.format.DateTimeParseException
import time.Duration

/** The types of the fields of an imported sleep session row (SleepSessionData) that need parsing. */
object FieldTypes {

    /** An ISO-8601 duration (PT7H30M) becomes a [Duration]. */
    val duration = FieldType { name, value ->
        try {
            Duration(org.threeten.bp.Duration.parse(value).seconds)
        } catch (e: DateTimeParseException) {
            throw IllegalArgumentException("$name: '$value' is no duration", e)
        }
    }

    class FieldType(val parser: (name: String, value: String) -> Any)
}
