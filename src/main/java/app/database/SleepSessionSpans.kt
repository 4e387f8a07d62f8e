package app.database

/*
 * A session's span under the names that the statistics charts read.
 */

/** The time from the session's start to its end, in seconds. */
val SleepSession.timeInBedSeconds: Double get() = durationSeconds

/** The end of the session, in epoch milliseconds: [SleepSession.endMillis]. */
val SleepSession.endDate: Long get() = endMillis

/** The session's offset from UTC in hours, the time zone its times are read in. */
val SleepSession.timeZone: Double get() = utcOffset

/** The session's start, in epoch milliseconds. */
val SleepSession.startTimestamp: Long get() = referenceDate

/** The seconds from the start until the sleeper fell asleep. */
val SleepSession.sleepLatencySeconds: Double get() = asleepTime

/** The seconds from the start until the sleeper woke up. */
val SleepSession.wakeUpOffsetSeconds: Double get() = wakeUpTime

/** The seconds spent awake during the session. */
val SleepSession.awakeSeconds: Double get() = awakeDuration
