package app.database

/*
 * The SleepSession table's column names for the fields that SleepSession holds under other names,
 * as the statements that bind a session read them (the queries build sessions by position).
 */

val SleepSession.startTimeOriginal: Double get() = unusedStartTimeOriginal

val SleepSession.endTimeOriginal: Double get() = durationSeconds

val SleepSession.asleepTimeOriginal: Double get() = asleepTime

val SleepSession.wakeUpTimeOriginal: Double get() = wakeUpTime

val SleepSession.startTimeOverride: Double get() = unusedStartTimeOverride

val SleepSession.endTimeOverride: Double get() = unusedEndTimeOverride

val SleepSession.asleepTimeOverride: Double get() = unusedAsleepTimeOverride

val SleepSession.wakeUpTimeOverride: Double get() = unusedWakeUpTimeOverride

val SleepSession.softAwakeningSoundId: Int get() = gentleAwakeningSoundId

val SleepSession.adjustedYmd: Int get() = adjustedYMD
