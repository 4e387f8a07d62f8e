package app.time

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Helpers for durations that Java code keeps as a long of whole milliseconds (the sound recording
 * delay and retention options); INFINITE stands for a duration without end.
 */
class DurationUtils {
    companion object {
        @JvmField
        val COMPANION = this

        const val INFINITE: Long = Long.MAX_VALUE

        @JvmStatic
        fun isEqual(first: Long, second: Long): Boolean = first == second

        /** Formats as kotlin.time.Duration does, e.g. "5m", "20d" or "Infinity". */
        @JvmStatic
        fun format(duration: Long): String =
            (if (duration == INFINITE) Duration.INFINITE else duration.milliseconds).toString()
    }
}
