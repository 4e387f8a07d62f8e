/*
 * Reads SleepSession rows over a raw SQLiteConnection. It picks one of three fixed queries by
 * queryType and maps each row, column by column, into a SleepSession. Type 0 returns the
 * positive-referenceDate session with the highest sleepSessionId, or null. Type 1 returns one row
 * whose referenceDate is -1, or null. Any other type returns every positive-referenceDate session
 * in ascending referenceDate order. Column indexes are resolved by name before any row is stepped,
 * and each branch closes its statement in a finally block.
 */
package app.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.dorbenor.app.model.DevicePlacement

/**
 * The class is a function from connection to result, so it can be handed to code that runs it
 * against an open connection. The result is typed Any? because the branches return a SleepSession,
 * null or a List.
 */
internal class SleepSessionQuery2(private val database: InactiveSessionDao, private val queryType: Int) :
    (SQLiteConnection) -> Any? {

    /**
     * Callers must cast the result to match the queryType they passed: SleepSession? for 0 and 1,
     * and List<SleepSession> for anything else.
     */
    override fun invoke(sqliteConnection: SQLiteConnection): Any? {

        // Only 0 and 1 are matched exactly. Every other value, including negatives such as -1 and
        // larger values such as 7, falls to the list branch.
        return when (queryType) {
            0 -> {
                // The sort is by sleepSessionId, not referenceDate, so the row returned is the one
                // with the largest id. For example, ids 3 and 9 with referenceDates 500 and 200
                // yield id 9. Rows with a referenceDate of 0 or below are never candidates.
                val statement =
                    sqliteConnection.prepare("SELECT * FROM SleepSession WHERE referenceDate > 0 ORDER BY sleepSessionId DESC LIMIT 1")
                try {
                    // Indexes are looked up by column name in the statement's result, so the
                    // column order of SELECT * does not matter. A missing column makes
                    // getColumnIndexOrThrow throw before any row is read.
                    val referenceDateColumnIndex =
                        getColumnIndexOrThrow(statement, "referenceDate")
                    val utcOffsetColumnIndex =
                        getColumnIndexOrThrow(statement, "utcOffset")
                    val startTimeOriginalColumnIndex =
                        getColumnIndexOrThrow(statement, "startTimeOriginal")
                    val endTimeOriginalColumnIndex =
                        getColumnIndexOrThrow(statement, "endTimeOriginal")
                    val asleepTimeOriginalColumnIndex =
                        getColumnIndexOrThrow(statement, "asleepTimeOriginal")
                    val wakeUpTimeOriginalColumnIndex =
                        getColumnIndexOrThrow(statement, "wakeUpTimeOriginal")
                    val awakeDurationColumnIndex =
                        getColumnIndexOrThrow(statement, "awakeDuration")
                    val sleepDurationColumnIndex =
                        getColumnIndexOrThrow(statement, "sleepDuration")
                    val sleepRatingColumnIndex =
                        getColumnIndexOrThrow(statement, "sleepRating")
                    val excludeFromStatsColumnIndex =
                        getColumnIndexOrThrow(statement, "excludeFromStats")
                    val sleepSessionIdColumnIndex =
                        getColumnIndexOrThrow(statement, "sleepSessionId")
                    val startTimeOverrideColumnIndex =
                        getColumnIndexOrThrow(statement, "startTimeOverride")
                    val endTimeOverrideColumnIndex =
                        getColumnIndexOrThrow(statement, "endTimeOverride")
                    val asleepTimeOverrideColumnIndex =
                        getColumnIndexOrThrow(statement, "asleepTimeOverride")
                    val wakeUpTimeOverrideColumnIndex =
                        getColumnIndexOrThrow(statement, "wakeUpTimeOverride")
                    val devicePlacementColumnIndex =
                        getColumnIndexOrThrow(statement, "devicePlacement")
                    val softAwakeningSoundIdColumnIndex =
                        getColumnIndexOrThrow(statement, "softAwakeningSoundId")
                    val alarmSoundIdColumnIndex =
                        getColumnIndexOrThrow(statement, "alarmSoundId")
                    val mergeSessionStateColumnIndex =
                        getColumnIndexOrThrow(statement, "mergeSessionState")
                    val isIncompleteColumnIndex =
                        getColumnIndexOrThrow(statement, "isIncomplete")
                    val adjustedYMDColumnIndex =
                        getColumnIndexOrThrow(statement, "adjustedYMD")
                    val isDemoDataColumnIndex =
                        getColumnIndexOrThrow(statement, "isDemoData")
                    // step() returns false when nothing matches, which makes this branch return
                    // null. With LIMIT 1, the single step reads the only possible row.
                    if (statement.step()) {
                        // referenceDate is read as a Long. The WHERE clause guarantees it is
                        // greater than 0 here.
                        val referenceDate = statement.getLong(referenceDateColumnIndex)
                        // Times, offsets and durations are read with getDouble, so a value stored
                        // as an integer is coerced to Double. No unit or zone conversion happens;
                        // each value goes into SleepSession as stored.
                        val utcOffset = statement.getDouble(utcOffsetColumnIndex)
                        val startTimeOriginal = statement.getDouble(startTimeOriginalColumnIndex)
                        val endTimeOriginal = statement.getDouble(endTimeOriginalColumnIndex)
                        val asleepTimeOriginal = statement.getDouble(asleepTimeOriginalColumnIndex)
                        val wakeUpTimeOriginal = statement.getDouble(wakeUpTimeOriginalColumnIndex)
                        val awakeDuration = statement.getDouble(awakeDurationColumnIndex)
                        val sleepDuration = statement.getDouble(sleepDurationColumnIndex)
                        // The rating is narrowed from Long to Int, then mapped through the same
                        // static converter Room uses for this type. How an unknown rating is
                        // handled is decided by SleepRating.fromValue.
                        val sleepRatingId = statement.getLong(sleepRatingColumnIndex).toInt()
                        val sleepRating = SleepConverters.idSleepRating(sleepRatingId)
                        // Flags are stored as integers. Any nonzero value, such as 1 or 2, reads
                        // as true, and only 0 reads as false.
                        val excludeFromStats = statement.getLong(excludeFromStatsColumnIndex).toInt() != 0
                        // The id is kept as a Long, unlike most other integer columns here, which
                        // are narrowed to Int.
                        val sleepSessionId = statement.getLong(sleepSessionIdColumnIndex)
                        val startTimeOverride = statement.getDouble(startTimeOverrideColumnIndex)
                        val endTimeOverride = statement.getDouble(endTimeOverrideColumnIndex)
                        val asleepTimeOverride = statement.getDouble(asleepTimeOverrideColumnIndex)
                        val wakeUpTimeOverride = statement.getDouble(wakeUpTimeOverrideColumnIndex)
                        val devicePlacementId = statement.getLong(devicePlacementColumnIndex).toInt()
                        // The placement id is converted by DevicePlacement.fromId rather than by a
                        // SleepConverters method, so that function decides what an unknown id
                        // produces.
                        val devicePlacement = DevicePlacement.fromId(devicePlacementId)
                        // Both sound ids pass through as plain Ints with no lookup or validation.
                        val softAwakeningSoundId = statement.getLong(softAwakeningSoundIdColumnIndex).toInt()
                        val alarmSoundId = statement.getLong(alarmSoundIdColumnIndex).toInt()
                        // A stored merge state with no matching enum id throws
                        // IllegalArgumentException. That aborts this read, and the finally block
                        // still closes the statement.
                        val mergeSessionState = SleepConverters.idMergeSessionState(
                            statement.getLong(mergeSessionStateColumnIndex).toInt()
                        )
                        val isIncomplete = statement.getLong(isIncompleteColumnIndex).toInt() != 0
                        // adjustedYMD passes through as an Int with no interpretation at this
                        // point.
                        val adjustedYMD = statement.getLong(adjustedYMDColumnIndex).toInt()
                        val isDemoData = statement.getLong(isDemoDataColumnIndex).toInt() != 0
                        // The arguments are positional and must follow SleepSession's constructor
                        // order. Many neighbours share the Double type, so swapping two of them,
                        // such as startTimeOriginal and endTimeOriginal, would still compile but
                        // would store values in the wrong fields.
                        SleepSession(
                            referenceDate,
                            utcOffset,
                            startTimeOriginal,
                            endTimeOriginal,
                            asleepTimeOriginal,
                            wakeUpTimeOriginal,
                            awakeDuration,
                            sleepDuration,
                            sleepRating,
                            excludeFromStats,
                            sleepSessionId,
                            startTimeOverride,
                            endTimeOverride,
                            asleepTimeOverride,
                            wakeUpTimeOverride,
                            devicePlacement,
                            softAwakeningSoundId,
                            alarmSoundId,
                            mergeSessionState,
                            isIncomplete,
                            adjustedYMD,
                            isDemoData
                        )
                    } else null
                } finally {
                    // Closing the statement in finally releases it whether the mapping returns a
                    // session, returns null or throws.
                    statement.close()
                }
            }
            // Selects rows whose referenceDate is exactly -1. These rows are excluded from both
            // other branches, because those branches require a referenceDate greater than 0.
            1 -> {
                // The query has no ORDER BY or LIMIT, so if several rows have referenceDate -1,
                // the query does not fix which one comes first.
                val statement2 =
                    sqliteConnection.prepare("SELECT * FROM SleepSession WHERE referenceDate == -1")
                try {
                    // The lookup is the same name-based one as in branch 0, but each branch keeps
                    // its own copy. Adding or renaming a column means changing all three branches.
                    val referenceDateColumnIndex2 =
                        getColumnIndexOrThrow(statement2, "referenceDate")
                    val utcOffsetColumnIndex2 =
                        getColumnIndexOrThrow(statement2, "utcOffset")
                    val startTimeOriginalColumnIndex2 =
                        getColumnIndexOrThrow(statement2, "startTimeOriginal")
                    val endTimeOriginalColumnIndex2 =
                        getColumnIndexOrThrow(statement2, "endTimeOriginal")
                    val asleepTimeOriginalColumnIndex2 =
                        getColumnIndexOrThrow(statement2, "asleepTimeOriginal")
                    val wakeUpTimeOriginalColumnIndex2 =
                        getColumnIndexOrThrow(statement2, "wakeUpTimeOriginal")
                    val awakeDurationColumnIndex2 =
                        getColumnIndexOrThrow(statement2, "awakeDuration")
                    val sleepDurationColumnIndex2 =
                        getColumnIndexOrThrow(statement2, "sleepDuration")
                    val sleepRatingColumnIndex2 =
                        getColumnIndexOrThrow(statement2, "sleepRating")
                    val excludeFromStatsColumnIndex2 =
                        getColumnIndexOrThrow(statement2, "excludeFromStats")
                    val sleepSessionIdColumnIndex2 =
                        getColumnIndexOrThrow(statement2, "sleepSessionId")
                    val startTimeOverrideColumnIndex2 =
                        getColumnIndexOrThrow(statement2, "startTimeOverride")
                    val endTimeOverrideColumnIndex2 =
                        getColumnIndexOrThrow(statement2, "endTimeOverride")
                    val asleepTimeOverrideColumnIndex2 =
                        getColumnIndexOrThrow(statement2, "asleepTimeOverride")
                    val wakeUpTimeOverrideColumnIndex2 =
                        getColumnIndexOrThrow(statement2, "wakeUpTimeOverride")
                    val devicePlacementColumnIndex2 =
                        getColumnIndexOrThrow(statement2, "devicePlacement")
                    val softAwakeningSoundIdColumnIndex2 =
                        getColumnIndexOrThrow(statement2, "softAwakeningSoundId")
                    val alarmSoundIdColumnIndex2 =
                        getColumnIndexOrThrow(statement2, "alarmSoundId")
                    val mergeSessionStateColumnIndex2 =
                        getColumnIndexOrThrow(statement2, "mergeSessionState")
                    val isIncompleteColumnIndex2 =
                        getColumnIndexOrThrow(statement2, "isIncomplete")
                    val adjustedYMDColumnIndex2 =
                        getColumnIndexOrThrow(statement2, "adjustedYMD")
                    val isDemoDataColumnIndex2 =
                        getColumnIndexOrThrow(statement2, "isDemoData")
                    // Only one step is taken. Any further matching rows are left unread and are
                    // dropped when the statement closes.
                    if (statement2.step()) {
                        // The row mapping is the same as in branch 0. The referenceDate read here
                        // is always -1, because of the WHERE clause.
                        val referenceDate = statement2.getLong(referenceDateColumnIndex2)
                        val utcOffset = statement2.getDouble(utcOffsetColumnIndex2)
                        val startTimeOriginal = statement2.getDouble(startTimeOriginalColumnIndex2)
                        val endTimeOriginal = statement2.getDouble(endTimeOriginalColumnIndex2)
                        val asleepTimeOriginal = statement2.getDouble(asleepTimeOriginalColumnIndex2)
                        val wakeUpTimeOriginal = statement2.getDouble(wakeUpTimeOriginalColumnIndex2)
                        val awakeDuration = statement2.getDouble(awakeDurationColumnIndex2)
                        val sleepDuration = statement2.getDouble(sleepDurationColumnIndex2)
                        // Narrowed and converted the same way as in branch 0, so an unknown rating
                        // is handled by SleepRating.fromValue.
                        val sleepRatingId = statement2.getLong(sleepRatingColumnIndex2).toInt()
                        val sleepRating = SleepConverters.idSleepRating(sleepRatingId)
                        val excludeFromStats = statement2.getLong(excludeFromStatsColumnIndex2).toInt() != 0
                        val sleepSessionId = statement2.getLong(sleepSessionIdColumnIndex2)
                        val startTimeOverride = statement2.getDouble(startTimeOverrideColumnIndex2)
                        val endTimeOverride = statement2.getDouble(endTimeOverrideColumnIndex2)
                        val asleepTimeOverride = statement2.getDouble(asleepTimeOverrideColumnIndex2)
                        val wakeUpTimeOverride = statement2.getDouble(wakeUpTimeOverrideColumnIndex2)
                        val devicePlacementId = statement2.getLong(devicePlacementColumnIndex2).toInt()
                        val devicePlacement = DevicePlacement.fromId(devicePlacementId)
                        val softAwakeningSoundId = statement2.getLong(softAwakeningSoundIdColumnIndex2).toInt()
                        val alarmSoundId = statement2.getLong(alarmSoundIdColumnIndex2).toInt()
                        // An unknown merge state id throws here too, instead of yielding null, so
                        // one bad row makes this branch fail rather than report that no row
                        // exists.
                        val mergeSessionState = SleepConverters.idMergeSessionState(
                            statement2.getLong(mergeSessionStateColumnIndex2).toInt()
                        )
                        val isIncomplete = statement2.getLong(isIncompleteColumnIndex2).toInt() != 0
                        val adjustedYMD = statement2.getLong(adjustedYMDColumnIndex2).toInt()
                        val isDemoData = statement2.getLong(isDemoDataColumnIndex2).toInt() != 0
                        // The positional order must match branch 0 and the SleepSession
                        // constructor.
                        SleepSession(
                            referenceDate,
                            utcOffset,
                            startTimeOriginal,
                            endTimeOriginal,
                            asleepTimeOriginal,
                            wakeUpTimeOriginal,
                            awakeDuration,
                            sleepDuration,
                            sleepRating,
                            excludeFromStats,
                            sleepSessionId,
                            startTimeOverride,
                            endTimeOverride,
                            asleepTimeOverride,
                            wakeUpTimeOverride,
                            devicePlacement,
                            softAwakeningSoundId,
                            alarmSoundId,
                            mergeSessionState,
                            isIncomplete,
                            adjustedYMD,
                            isDemoData
                        )
                    } else null
                } finally {
                    // Closing in finally applies on every path, including an exception thrown from
                    // one of the converters.
                    statement2.close()
                }
            }
            else -> {
                // The filter matches branch 0, but here every matching row is returned, sorted by
                // referenceDate rather than by id. Rows with equal referenceDates come back in an
                // order the query leaves open.
                val statement3 =
                    sqliteConnection.prepare("SELECT * FROM SleepSession WHERE referenceDate > 0 ORDER BY referenceDate")
                // The try starts right after prepare, so the statement is closed even if a column
                // lookup throws.
                try {
                    val referenceDateColumnIndex3 =
                        getColumnIndexOrThrow(statement3, "referenceDate")
                    val utcOffsetColumnIndex3 =
                        getColumnIndexOrThrow(statement3, "utcOffset")
                    val startTimeOriginalColumnIndex3 =
                        getColumnIndexOrThrow(statement3, "startTimeOriginal")
                    val endTimeOriginalColumnIndex3 =
                        getColumnIndexOrThrow(statement3, "endTimeOriginal")
                    val asleepTimeOriginalColumnIndex3 =
                        getColumnIndexOrThrow(statement3, "asleepTimeOriginal")
                    val wakeUpTimeOriginalColumnIndex3 =
                        getColumnIndexOrThrow(statement3, "wakeUpTimeOriginal")
                    val awakeDurationColumnIndex3 =
                        getColumnIndexOrThrow(statement3, "awakeDuration")
                    val sleepDurationColumnIndex3 =
                        getColumnIndexOrThrow(statement3, "sleepDuration")
                    val sleepRatingColumnIndex3 =
                        getColumnIndexOrThrow(statement3, "sleepRating")
                    val excludeFromStatsColumnIndex3 =
                        getColumnIndexOrThrow(statement3, "excludeFromStats")
                    val sleepSessionIdColumnIndex3 =
                        getColumnIndexOrThrow(statement3, "sleepSessionId")
                    val startTimeOverrideColumnIndex3 =
                        getColumnIndexOrThrow(statement3, "startTimeOverride")
                    val endTimeOverrideColumnIndex3 =
                        getColumnIndexOrThrow(statement3, "endTimeOverride")
                    val asleepTimeOverrideColumnIndex3 =
                        getColumnIndexOrThrow(statement3, "asleepTimeOverride")
                    val wakeUpTimeOverrideColumnIndex3 =
                        getColumnIndexOrThrow(statement3, "wakeUpTimeOverride")
                    val devicePlacementColumnIndex3 =
                        getColumnIndexOrThrow(statement3, "devicePlacement")
                    val softAwakeningSoundIdColumnIndex3 =
                        getColumnIndexOrThrow(statement3, "softAwakeningSoundId")
                    val alarmSoundIdColumnIndex3 =
                        getColumnIndexOrThrow(statement3, "alarmSoundId")
                    val mergeSessionStateColumnIndex3 =
                        getColumnIndexOrThrow(statement3, "mergeSessionState")
                    val isIncompleteColumnIndex3 =
                        getColumnIndexOrThrow(statement3, "isIncomplete")
                    val adjustedYMDColumnIndex3 =
                        getColumnIndexOrThrow(statement3, "adjustedYMD")
                    val isDemoDataColumnIndex3 =
                        getColumnIndexOrThrow(statement3, "isDemoData")
                    // A fresh list is built on every call. If no rows match, it stays empty and is
                    // returned as an empty list, never null.
                    val list = mutableListOf<SleepSession>()
                    // Each step() moves to the next row until it returns false. The values are
                    // read from the current row only, so every SleepSession is built from a single
                    // row.
                    while (statement3.step()) {
                        // The per-row mapping is the same as in the single-row branches.
                        val referenceDate = statement3.getLong(referenceDateColumnIndex3)
                        val utcOffset = statement3.getDouble(utcOffsetColumnIndex3)
                        val startTimeOriginal = statement3.getDouble(startTimeOriginalColumnIndex3)
                        val endTimeOriginal = statement3.getDouble(endTimeOriginalColumnIndex3)
                        val asleepTimeOriginal = statement3.getDouble(asleepTimeOriginalColumnIndex3)
                        val wakeUpTimeOriginal = statement3.getDouble(wakeUpTimeOriginalColumnIndex3)
                        val awakeDuration = statement3.getDouble(awakeDurationColumnIndex3)
                        val sleepDuration = statement3.getDouble(sleepDurationColumnIndex3)
                        // A rating column value of 3, for example, is passed to idSleepRating as
                        // the Int 3.
                        val sleepRatingId = statement3.getLong(sleepRatingColumnIndex3).toInt()
                        val sleepRating = SleepConverters.idSleepRating(sleepRatingId)
                        val excludeFromStats = statement3.getLong(excludeFromStatsColumnIndex3).toInt() != 0
                        val sleepSessionId = statement3.getLong(sleepSessionIdColumnIndex3)
                        val startTimeOverride = statement3.getDouble(startTimeOverrideColumnIndex3)
                        val endTimeOverride = statement3.getDouble(endTimeOverrideColumnIndex3)
                        val asleepTimeOverride = statement3.getDouble(asleepTimeOverrideColumnIndex3)
                        val wakeUpTimeOverride = statement3.getDouble(wakeUpTimeOverrideColumnIndex3)
                        val devicePlacementId = statement3.getLong(devicePlacementColumnIndex3).toInt()
                        val devicePlacement = DevicePlacement.fromId(devicePlacementId)
                        val softAwakeningSoundId = statement3.getLong(softAwakeningSoundIdColumnIndex3).toInt()
                        val alarmSoundId = statement3.getLong(alarmSoundIdColumnIndex3).toInt()
                        // If this throws midway through the loop, the sessions already mapped are
                        // lost with the list, and the caller gets the exception instead of a
                        // partial result.
                        val mergeSessionState = SleepConverters.idMergeSessionState(
                            statement3.getLong(mergeSessionStateColumnIndex3).toInt()
                        )
                        val isIncomplete = statement3.getLong(isIncompleteColumnIndex3).toInt() != 0
                        val adjustedYMD = statement3.getLong(adjustedYMDColumnIndex3).toInt()
                        val isDemoData = statement3.getLong(isDemoDataColumnIndex3).toInt() != 0
                        // Sessions are appended in cursor order, which keeps the list in ascending
                        // referenceDate order.
                        list.add(
                            SleepSession(
                                referenceDate,
                                utcOffset,
                                startTimeOriginal,
                                endTimeOriginal,
                                asleepTimeOriginal,
                                wakeUpTimeOriginal,
                                awakeDuration,
                                sleepDuration,
                                sleepRating,
                                excludeFromStats,
                                sleepSessionId,
                                startTimeOverride,
                                endTimeOverride,
                                asleepTimeOverride,
                                wakeUpTimeOverride,
                                devicePlacement,
                                softAwakeningSoundId,
                                alarmSoundId,
                                mergeSessionState,
                                isIncomplete,
                                adjustedYMD,
                                isDemoData
                            )
                        )
                    }
                    // The list is returned as Any?, so callers must cast it back to a List of
                    // SleepSession.
                    list
                } finally {
                    // The statement is closed after the loop ends or after any exception thrown
                    // inside it.
                    statement3.close()
                }
            }
        }
    }
}
