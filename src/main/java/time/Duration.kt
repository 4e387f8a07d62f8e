package time

/** A length of time read from an imported file (app.sleep2.FieldTypes.duration), in seconds. */
class Duration(val seconds: Long) {

    /** The length in hours, with its fraction: 5400 s give 1.5. */
    fun toHours(): Double = seconds / 3600.0
}
