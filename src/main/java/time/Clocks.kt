package time

/**
 * The clock that time-stamps are read from: the system clock.
 */
object Clocks {
    @JvmField
    val SYSTEM = Clock2.ClockProvider

    val system: Clock2.ClockProvider get() = SYSTEM
}
