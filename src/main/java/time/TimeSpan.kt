package time

/**
 * A length of time in whole milliseconds.
 */
class TimeSpan(val millis: Long) {
    val seconds: Long get() = millis / 1000L

    companion object {
        fun hours(hours: Long): TimeSpan = TimeSpan(hours * 3_600_000L)
    }
}
