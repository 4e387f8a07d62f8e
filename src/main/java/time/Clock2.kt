package time

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

/**
 * The app's wall clock: the system time, in epoch milliseconds or as local date and time. It is
 * reached as Clock2 itself or through its current, system, timeSource, provider, clock and instance handles.
 */
object Clock2 {
    @JvmStatic
    val current: Clock2 get() = this

    @JvmStatic
    val system: Clock2 get() = this

    @JvmStatic
    val timeSource: Clock2 get() = this

    @JvmStatic
    val provider: Clock2 get() = this

    @JvmStatic
    val clock: Clock2 get() = this

    @JvmStatic
    val instance: Clock2 get() = this

    /** The clock in place (Clock.clockProvider): the system's, or the fixed one while a file is replayed. */
    @JvmStatic
    fun currentTimeMillis(): Long = Clock.clockProvider.currentTimeMillis()

    @JvmStatic
    fun now(): LocalDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(currentTimeMillis()), ZoneId.systemDefault())

    @JvmStatic
    fun today(): LocalDate = now().toLocalDate()

    @JvmStatic
    fun localTime(): LocalTime = now().toLocalTime()

    /** The same clock under the name some callers use. */
    object ClockProvider {
        @JvmStatic
        fun currentTimeMillis(): Long = Clock2.currentTimeMillis()

        @JvmStatic
        fun now(): LocalDateTime = Clock2.now()

        /** The current instant, for timing steps with java.time.Duration.between. */
        @JvmStatic
        fun instant(): java.time.Instant = java.time.Instant.now()
    }
}
