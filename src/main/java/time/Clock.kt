package time

/**
 * The clock in place: the system clock, or the fixed clock while an audio file is replayed
 * (RecordingController).
 */
object Clock {
    @JvmStatic
    var clockProvider: Clock3 = ClockSource.SYSTEM
}
