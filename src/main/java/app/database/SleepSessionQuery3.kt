/*
 * Looks up at most one SleepSession row for a single numeric key, choosing among three SQL
 * statements by mode. invoke prepares the chosen statement on the connection it receives and binds
 * queryValue as its only argument. It then resolves all twenty-two column indices by name, steps
 * once, and either builds a SleepSession from that row or returns null. The three branches share
 * the same row-mapping steps and differ only in their WHERE and ORDER BY clauses. Each branch
 * closes its own statement in a finally block, while the connection itself is neither opened nor
 * closed here.
 */
package app.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.MergeSessionState
import com.dorbenor.app.model.SleepRating
import kotlin.jvm.functions.Function1

/**
 * Loads a single sleep session.
 * mode 0: by sleepSessionId, mode 1: latest session before the reference date,
 * any other mode: session with exactly the reference date.
 */
public class SleepSessionQuery3(
    public val queryValue: Long,
    public val dao: InactiveSessionDao,
    public val mode: Int,
) : Function1<SQLiteConnection, SleepSession?> {
    /**
     * queryValue is read as a session id in mode 0 and as a referenceDate in every other mode; the
     * same Long is bound unchanged in each case, so the caller must pass the kind of value the
     * chosen mode expects.
     */
    override fun invoke(_connection: SQLiteConnection): SleepSession? {
        // mode is compared only with 0 and 1, so 2, -1 or any other Int all fall to the
        // exact-referenceDate branch.
        when (mode) {
            0 -> {
                // In SQLite `==` is the same test as `=`; only the first row stepped is read, so
                // any further rows with the same sleepSessionId are ignored.
                val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM SleepSession WHERE sleepSessionId == ?")
                try {
                    val _argIndex = 1
                    // The statement has one placeholder, and SQLite numbers placeholders from 1,
                    // so index 1 is the only binding.
                    _stmt.bindLong(_argIndex, queryValue)
                    // Indices are resolved by name rather than assumed from the table's column
                    // order; getColumnIndexOrThrow throws here, before stepping, if the result
                    // lacks any of these columns.
                    val _cursorIndexOfReferenceDate: Int = getColumnIndexOrThrow(_stmt, "referenceDate")
                    val _cursorIndexOfUtcOffset: Int = getColumnIndexOrThrow(_stmt, "utcOffset")
                    val _cursorIndexOfStartTimeOriginal: Int = getColumnIndexOrThrow(_stmt, "startTimeOriginal")
                    val _cursorIndexOfEndTimeOriginal: Int = getColumnIndexOrThrow(_stmt, "endTimeOriginal")
                    val _cursorIndexOfAsleepTimeOriginal: Int = getColumnIndexOrThrow(_stmt, "asleepTimeOriginal")
                    val _cursorIndexOfWakeUpTimeOriginal: Int = getColumnIndexOrThrow(_stmt, "wakeUpTimeOriginal")
                    val _cursorIndexOfAwakeDuration: Int = getColumnIndexOrThrow(_stmt, "awakeDuration")
                    val _cursorIndexOfSleepDuration: Int = getColumnIndexOrThrow(_stmt, "sleepDuration")
                    val _cursorIndexOfSleepRating: Int = getColumnIndexOrThrow(_stmt, "sleepRating")
                    val _cursorIndexOfExcludeFromStats: Int = getColumnIndexOrThrow(_stmt, "excludeFromStats")
                    val _cursorIndexOfSleepSessionId: Int = getColumnIndexOrThrow(_stmt, "sleepSessionId")
                    val _cursorIndexOfStartTimeOverride: Int = getColumnIndexOrThrow(_stmt, "startTimeOverride")
                    val _cursorIndexOfEndTimeOverride: Int = getColumnIndexOrThrow(_stmt, "endTimeOverride")
                    val _cursorIndexOfAsleepTimeOverride: Int = getColumnIndexOrThrow(_stmt, "asleepTimeOverride")
                    val _cursorIndexOfWakeUpTimeOverride: Int = getColumnIndexOrThrow(_stmt, "wakeUpTimeOverride")
                    val _cursorIndexOfDevicePlacement: Int = getColumnIndexOrThrow(_stmt, "devicePlacement")
                    val _cursorIndexOfSoftAwakeningSoundId: Int = getColumnIndexOrThrow(_stmt, "softAwakeningSoundId")
                    val _cursorIndexOfAlarmSoundId: Int = getColumnIndexOrThrow(_stmt, "alarmSoundId")
                    val _cursorIndexOfMergeSessionState: Int = getColumnIndexOrThrow(_stmt, "mergeSessionState")
                    val _cursorIndexOfIsIncomplete: Int = getColumnIndexOrThrow(_stmt, "isIncomplete")
                    val _cursorIndexOfAdjustedYMD: Int = getColumnIndexOrThrow(_stmt, "adjustedYMD")
                    val _cursorIndexOfIsDemoData: Int = getColumnIndexOrThrow(_stmt, "isDemoData")
                    // _result is a val assigned exactly once in either arm of the if below, which
                    // Kotlin checks as definite assignment before the return.
                    val _result: SleepSession?
                    if (_stmt.step()) {
                        val _tmpReferenceDate: Long = _stmt.getLong(_cursorIndexOfReferenceDate)
                        val _tmpUtcOffset: Double = _stmt.getDouble(_cursorIndexOfUtcOffset)
                        val _tmpStartTimeOriginal: Double = _stmt.getDouble(_cursorIndexOfStartTimeOriginal)
                        val _tmpEndTimeOriginal: Double = _stmt.getDouble(_cursorIndexOfEndTimeOriginal)
                        val _tmpAsleepTimeOriginal: Double = _stmt.getDouble(_cursorIndexOfAsleepTimeOriginal)
                        val _tmpWakeUpTimeOriginal: Double = _stmt.getDouble(_cursorIndexOfWakeUpTimeOriginal)
                        val _tmpAwakeDuration: Double = _stmt.getDouble(_cursorIndexOfAwakeDuration)
                        val _tmpSleepDuration: Double = _stmt.getDouble(_cursorIndexOfSleepDuration)
                        // sleepRating is stored as an integer id and turned back into a
                        // SleepRating by SleepConverters.idSleepRating.
                        val _tmp: Int = _stmt.getLong(_cursorIndexOfSleepRating).toInt()
                        val _tmpSleepRating: SleepRating = SleepConverters.idSleepRating(_tmp)
                        // excludeFromStats uses 0 for false; any other stored integer, such as 1
                        // or 2, reads as true.
                        val _tmp_1: Int = _stmt.getLong(_cursorIndexOfExcludeFromStats).toInt()
                        val _tmpExcludeFromStats: Boolean = _tmp_1 != 0
                        val _tmpSleepSessionId: Long = _stmt.getLong(_cursorIndexOfSleepSessionId)
                        val _tmpStartTimeOverride: Double = _stmt.getDouble(_cursorIndexOfStartTimeOverride)
                        val _tmpEndTimeOverride: Double = _stmt.getDouble(_cursorIndexOfEndTimeOverride)
                        val _tmpAsleepTimeOverride: Double = _stmt.getDouble(_cursorIndexOfAsleepTimeOverride)
                        val _tmpWakeUpTimeOverride: Double = _stmt.getDouble(_cursorIndexOfWakeUpTimeOverride)
                        // devicePlacement is mapped by DevicePlacement.Companion.fromId instead of
                        // SleepConverters, so the id mapping for this column lives on
                        // DevicePlacement's companion.
                        val _tmp_2: Int = _stmt.getLong(_cursorIndexOfDevicePlacement).toInt()
                        val _tmpDevicePlacement: DevicePlacement = DevicePlacement.Companion.fromId(_tmp_2)
                        // Sound ids are plain Ints read through getLong; toInt keeps only the low
                        // 32 bits if a stored value exceeds the Int range.
                        val _tmpSoftAwakeningSoundId: Int = _stmt.getLong(_cursorIndexOfSoftAwakeningSoundId).toInt()
                        val _tmpAlarmSoundId: Int = _stmt.getLong(_cursorIndexOfAlarmSoundId).toInt()
                        val _tmp_3: Int = _stmt.getLong(_cursorIndexOfMergeSessionState).toInt()
                        val _tmpMergeSessionState: MergeSessionState = SleepConverters.idMergeSessionState(_tmp_3)
                        val _tmp_4: Int = _stmt.getLong(_cursorIndexOfIsIncomplete).toInt()
                        val _tmpIsIncomplete: Boolean = _tmp_4 != 0
                        // adjustedYMD is narrowed to Int in the same way, matching the Int type it
                        // has in SleepSession.
                        val _tmpAdjustedYMD: Int = _stmt.getLong(_cursorIndexOfAdjustedYMD).toInt()
                        val _tmp_5: Int = _stmt.getLong(_cursorIndexOfIsDemoData).toInt()
                        val _tmpIsDemoData: Boolean = _tmp_5 != 0
                        // The twenty-two arguments go in constructor order; many of them are
                        // Double, so a misordered pair would compile without error and mix up the
                        // stored times.
                        _result = SleepSession(_tmpReferenceDate, _tmpUtcOffset, _tmpStartTimeOriginal, _tmpEndTimeOriginal, _tmpAsleepTimeOriginal, _tmpWakeUpTimeOriginal, _tmpAwakeDuration, _tmpSleepDuration, _tmpSleepRating, _tmpExcludeFromStats, _tmpSleepSessionId, _tmpStartTimeOverride, _tmpEndTimeOverride, _tmpAsleepTimeOverride, _tmpWakeUpTimeOverride, _tmpDevicePlacement, _tmpSoftAwakeningSoundId, _tmpAlarmSoundId, _tmpMergeSessionState, _tmpIsIncomplete, _tmpAdjustedYMD, _tmpIsDemoData)
                    } else {
                        // A sleepSessionId with no row yields null rather than an exception.
                        _result = null
                    }
                    return _result
                } finally {
                    // Closing in finally releases the statement whether this branch returns a
                    // session, returns null or throws.
                    _stmt.close()
                }
            }
            // Mode 1 finds the nearest earlier session: with stored referenceDate values 100, 200
            // and 300 and queryValue 250, the WHERE keeps 100 and 200, DESC puts 200 first, and
            // LIMIT 1 returns that row.
            1 -> {
                // The comparison is strict, so a session whose referenceDate equals queryValue is
                // never returned here; with queryValue 200 in that example, the result is the row
                // holding 100.
                val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM SleepSession WHERE referenceDate < ? ORDER BY referenceDate DESC LIMIT 1")
                try {
                    val _argIndex = 1
                    // queryValue is bound here as a referenceDate in the same units as the stored
                    // column, not as a session id.
                    _stmt.bindLong(_argIndex, queryValue)
                    // The column lookups repeat in every branch because each branch prepares its
                    // own statement and indices belong to one statement.
                    val _cursorIndexOfReferenceDate: Int = getColumnIndexOrThrow(_stmt, "referenceDate")
                    val _cursorIndexOfUtcOffset: Int = getColumnIndexOrThrow(_stmt, "utcOffset")
                    val _cursorIndexOfStartTimeOriginal: Int = getColumnIndexOrThrow(_stmt, "startTimeOriginal")
                    val _cursorIndexOfEndTimeOriginal: Int = getColumnIndexOrThrow(_stmt, "endTimeOriginal")
                    val _cursorIndexOfAsleepTimeOriginal: Int = getColumnIndexOrThrow(_stmt, "asleepTimeOriginal")
                    val _cursorIndexOfWakeUpTimeOriginal: Int = getColumnIndexOrThrow(_stmt, "wakeUpTimeOriginal")
                    val _cursorIndexOfAwakeDuration: Int = getColumnIndexOrThrow(_stmt, "awakeDuration")
                    val _cursorIndexOfSleepDuration: Int = getColumnIndexOrThrow(_stmt, "sleepDuration")
                    val _cursorIndexOfSleepRating: Int = getColumnIndexOrThrow(_stmt, "sleepRating")
                    val _cursorIndexOfExcludeFromStats: Int = getColumnIndexOrThrow(_stmt, "excludeFromStats")
                    val _cursorIndexOfSleepSessionId: Int = getColumnIndexOrThrow(_stmt, "sleepSessionId")
                    val _cursorIndexOfStartTimeOverride: Int = getColumnIndexOrThrow(_stmt, "startTimeOverride")
                    val _cursorIndexOfEndTimeOverride: Int = getColumnIndexOrThrow(_stmt, "endTimeOverride")
                    val _cursorIndexOfAsleepTimeOverride: Int = getColumnIndexOrThrow(_stmt, "asleepTimeOverride")
                    val _cursorIndexOfWakeUpTimeOverride: Int = getColumnIndexOrThrow(_stmt, "wakeUpTimeOverride")
                    val _cursorIndexOfDevicePlacement: Int = getColumnIndexOrThrow(_stmt, "devicePlacement")
                    val _cursorIndexOfSoftAwakeningSoundId: Int = getColumnIndexOrThrow(_stmt, "softAwakeningSoundId")
                    val _cursorIndexOfAlarmSoundId: Int = getColumnIndexOrThrow(_stmt, "alarmSoundId")
                    val _cursorIndexOfMergeSessionState: Int = getColumnIndexOrThrow(_stmt, "mergeSessionState")
                    val _cursorIndexOfIsIncomplete: Int = getColumnIndexOrThrow(_stmt, "isIncomplete")
                    val _cursorIndexOfAdjustedYMD: Int = getColumnIndexOrThrow(_stmt, "adjustedYMD")
                    val _cursorIndexOfIsDemoData: Int = getColumnIndexOrThrow(_stmt, "isDemoData")
                    // Because of LIMIT 1 at most one row can be stepped, so a single step decides
                    // between a session and null.
                    val _result: SleepSession?
                    if (_stmt.step()) {
                        val _tmpReferenceDate: Long = _stmt.getLong(_cursorIndexOfReferenceDate)
                        val _tmpUtcOffset: Double = _stmt.getDouble(_cursorIndexOfUtcOffset)
                        val _tmpStartTimeOriginal: Double = _stmt.getDouble(_cursorIndexOfStartTimeOriginal)
                        val _tmpEndTimeOriginal: Double = _stmt.getDouble(_cursorIndexOfEndTimeOriginal)
                        val _tmpAsleepTimeOriginal: Double = _stmt.getDouble(_cursorIndexOfAsleepTimeOriginal)
                        val _tmpWakeUpTimeOriginal: Double = _stmt.getDouble(_cursorIndexOfWakeUpTimeOriginal)
                        val _tmpAwakeDuration: Double = _stmt.getDouble(_cursorIndexOfAwakeDuration)
                        val _tmpSleepDuration: Double = _stmt.getDouble(_cursorIndexOfSleepDuration)
                        val _tmp: Int = _stmt.getLong(_cursorIndexOfSleepRating).toInt()
                        val _tmpSleepRating: SleepRating = SleepConverters.idSleepRating(_tmp)
                        val _tmp_1: Int = _stmt.getLong(_cursorIndexOfExcludeFromStats).toInt()
                        val _tmpExcludeFromStats: Boolean = _tmp_1 != 0
                        // The id is taken from the row itself, so the caller learns which session
                        // came before queryValue.
                        val _tmpSleepSessionId: Long = _stmt.getLong(_cursorIndexOfSleepSessionId)
                        val _tmpStartTimeOverride: Double = _stmt.getDouble(_cursorIndexOfStartTimeOverride)
                        val _tmpEndTimeOverride: Double = _stmt.getDouble(_cursorIndexOfEndTimeOverride)
                        val _tmpAsleepTimeOverride: Double = _stmt.getDouble(_cursorIndexOfAsleepTimeOverride)
                        val _tmpWakeUpTimeOverride: Double = _stmt.getDouble(_cursorIndexOfWakeUpTimeOverride)
                        val _tmp_2: Int = _stmt.getLong(_cursorIndexOfDevicePlacement).toInt()
                        val _tmpDevicePlacement: DevicePlacement = DevicePlacement.Companion.fromId(_tmp_2)
                        val _tmpSoftAwakeningSoundId: Int = _stmt.getLong(_cursorIndexOfSoftAwakeningSoundId).toInt()
                        val _tmpAlarmSoundId: Int = _stmt.getLong(_cursorIndexOfAlarmSoundId).toInt()
                        val _tmp_3: Int = _stmt.getLong(_cursorIndexOfMergeSessionState).toInt()
                        val _tmpMergeSessionState: MergeSessionState = SleepConverters.idMergeSessionState(_tmp_3)
                        val _tmp_4: Int = _stmt.getLong(_cursorIndexOfIsIncomplete).toInt()
                        val _tmpIsIncomplete: Boolean = _tmp_4 != 0
                        val _tmpAdjustedYMD: Int = _stmt.getLong(_cursorIndexOfAdjustedYMD).toInt()
                        val _tmp_5: Int = _stmt.getLong(_cursorIndexOfIsDemoData).toInt()
                        val _tmpIsDemoData: Boolean = _tmp_5 != 0
                        // The row is mapped exactly as in mode 0; only the statement that selected
                        // it differs.
                        _result = SleepSession(_tmpReferenceDate, _tmpUtcOffset, _tmpStartTimeOriginal, _tmpEndTimeOriginal, _tmpAsleepTimeOriginal, _tmpWakeUpTimeOriginal, _tmpAwakeDuration, _tmpSleepDuration, _tmpSleepRating, _tmpExcludeFromStats, _tmpSleepSessionId, _tmpStartTimeOverride, _tmpEndTimeOverride, _tmpAsleepTimeOverride, _tmpWakeUpTimeOverride, _tmpDevicePlacement, _tmpSoftAwakeningSoundId, _tmpAlarmSoundId, _tmpMergeSessionState, _tmpIsIncomplete, _tmpAdjustedYMD, _tmpIsDemoData)
                    } else {
                        // null here means no session has a referenceDate below queryValue, for
                        // example when queryValue is at or below the earliest stored value.
                        _result = null
                    }
                    return _result
                } finally {
                    // The finally block runs for this branch's own statement, which is separate
                    // from the one prepared in mode 0.
                    _stmt.close()
                }
            }
            else -> {
                // Every mode other than 0 and 1 matches referenceDate exactly; with no ORDER BY,
                // if two rows share that value SQLite does not define which one steps first, and
                // only that one is returned.
                val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM SleepSession WHERE referenceDate == ?")
                try {
                    val _argIndex = 1
                    // queryValue must equal a stored referenceDate exactly, so 299 finds nothing
                    // when the nearest row holds 300.
                    _stmt.bindLong(_argIndex, queryValue)
                    // The column names looked up here must stay in step with the names used in the
                    // other two branches, since all three feed the same constructor.
                    val _cursorIndexOfReferenceDate: Int = getColumnIndexOrThrow(_stmt, "referenceDate")
                    val _cursorIndexOfUtcOffset: Int = getColumnIndexOrThrow(_stmt, "utcOffset")
                    val _cursorIndexOfStartTimeOriginal: Int = getColumnIndexOrThrow(_stmt, "startTimeOriginal")
                    val _cursorIndexOfEndTimeOriginal: Int = getColumnIndexOrThrow(_stmt, "endTimeOriginal")
                    val _cursorIndexOfAsleepTimeOriginal: Int = getColumnIndexOrThrow(_stmt, "asleepTimeOriginal")
                    val _cursorIndexOfWakeUpTimeOriginal: Int = getColumnIndexOrThrow(_stmt, "wakeUpTimeOriginal")
                    val _cursorIndexOfAwakeDuration: Int = getColumnIndexOrThrow(_stmt, "awakeDuration")
                    val _cursorIndexOfSleepDuration: Int = getColumnIndexOrThrow(_stmt, "sleepDuration")
                    val _cursorIndexOfSleepRating: Int = getColumnIndexOrThrow(_stmt, "sleepRating")
                    val _cursorIndexOfExcludeFromStats: Int = getColumnIndexOrThrow(_stmt, "excludeFromStats")
                    val _cursorIndexOfSleepSessionId: Int = getColumnIndexOrThrow(_stmt, "sleepSessionId")
                    val _cursorIndexOfStartTimeOverride: Int = getColumnIndexOrThrow(_stmt, "startTimeOverride")
                    val _cursorIndexOfEndTimeOverride: Int = getColumnIndexOrThrow(_stmt, "endTimeOverride")
                    val _cursorIndexOfAsleepTimeOverride: Int = getColumnIndexOrThrow(_stmt, "asleepTimeOverride")
                    val _cursorIndexOfWakeUpTimeOverride: Int = getColumnIndexOrThrow(_stmt, "wakeUpTimeOverride")
                    val _cursorIndexOfDevicePlacement: Int = getColumnIndexOrThrow(_stmt, "devicePlacement")
                    val _cursorIndexOfSoftAwakeningSoundId: Int = getColumnIndexOrThrow(_stmt, "softAwakeningSoundId")
                    val _cursorIndexOfAlarmSoundId: Int = getColumnIndexOrThrow(_stmt, "alarmSoundId")
                    val _cursorIndexOfMergeSessionState: Int = getColumnIndexOrThrow(_stmt, "mergeSessionState")
                    val _cursorIndexOfIsIncomplete: Int = getColumnIndexOrThrow(_stmt, "isIncomplete")
                    val _cursorIndexOfAdjustedYMD: Int = getColumnIndexOrThrow(_stmt, "adjustedYMD")
                    val _cursorIndexOfIsDemoData: Int = getColumnIndexOrThrow(_stmt, "isDemoData")
                    // As in the other branches, _result is set in exactly one arm and returned
                    // unchanged after the if.
                    val _result: SleepSession?
                    if (_stmt.step()) {
                        val _tmpReferenceDate: Long = _stmt.getLong(_cursorIndexOfReferenceDate)
                        val _tmpUtcOffset: Double = _stmt.getDouble(_cursorIndexOfUtcOffset)
                        val _tmpStartTimeOriginal: Double = _stmt.getDouble(_cursorIndexOfStartTimeOriginal)
                        val _tmpEndTimeOriginal: Double = _stmt.getDouble(_cursorIndexOfEndTimeOriginal)
                        val _tmpAsleepTimeOriginal: Double = _stmt.getDouble(_cursorIndexOfAsleepTimeOriginal)
                        val _tmpWakeUpTimeOriginal: Double = _stmt.getDouble(_cursorIndexOfWakeUpTimeOriginal)
                        val _tmpAwakeDuration: Double = _stmt.getDouble(_cursorIndexOfAwakeDuration)
                        val _tmpSleepDuration: Double = _stmt.getDouble(_cursorIndexOfSleepDuration)
                        val _tmp: Int = _stmt.getLong(_cursorIndexOfSleepRating).toInt()
                        val _tmpSleepRating: SleepRating = SleepConverters.idSleepRating(_tmp)
                        val _tmp_1: Int = _stmt.getLong(_cursorIndexOfExcludeFromStats).toInt()
                        val _tmpExcludeFromStats: Boolean = _tmp_1 != 0
                        val _tmpSleepSessionId: Long = _stmt.getLong(_cursorIndexOfSleepSessionId)
                        val _tmpStartTimeOverride: Double = _stmt.getDouble(_cursorIndexOfStartTimeOverride)
                        val _tmpEndTimeOverride: Double = _stmt.getDouble(_cursorIndexOfEndTimeOverride)
                        val _tmpAsleepTimeOverride: Double = _stmt.getDouble(_cursorIndexOfAsleepTimeOverride)
                        val _tmpWakeUpTimeOverride: Double = _stmt.getDouble(_cursorIndexOfWakeUpTimeOverride)
                        val _tmp_2: Int = _stmt.getLong(_cursorIndexOfDevicePlacement).toInt()
                        val _tmpDevicePlacement: DevicePlacement = DevicePlacement.Companion.fromId(_tmp_2)
                        val _tmpSoftAwakeningSoundId: Int = _stmt.getLong(_cursorIndexOfSoftAwakeningSoundId).toInt()
                        val _tmpAlarmSoundId: Int = _stmt.getLong(_cursorIndexOfAlarmSoundId).toInt()
                        val _tmp_3: Int = _stmt.getLong(_cursorIndexOfMergeSessionState).toInt()
                        val _tmpMergeSessionState: MergeSessionState = SleepConverters.idMergeSessionState(_tmp_3)
                        val _tmp_4: Int = _stmt.getLong(_cursorIndexOfIsIncomplete).toInt()
                        val _tmpIsIncomplete: Boolean = _tmp_4 != 0
                        val _tmpAdjustedYMD: Int = _stmt.getLong(_cursorIndexOfAdjustedYMD).toInt()
                        val _tmp_5: Int = _stmt.getLong(_cursorIndexOfIsDemoData).toInt()
                        val _tmpIsDemoData: Boolean = _tmp_5 != 0
                        // Building a new SleepSession for each call means callers always receive a
                        // fresh object for the matched row.
                        _result = SleepSession(_tmpReferenceDate, _tmpUtcOffset, _tmpStartTimeOriginal, _tmpEndTimeOriginal, _tmpAsleepTimeOriginal, _tmpWakeUpTimeOriginal, _tmpAwakeDuration, _tmpSleepDuration, _tmpSleepRating, _tmpExcludeFromStats, _tmpSleepSessionId, _tmpStartTimeOverride, _tmpEndTimeOverride, _tmpAsleepTimeOverride, _tmpWakeUpTimeOverride, _tmpDevicePlacement, _tmpSoftAwakeningSoundId, _tmpAlarmSoundId, _tmpMergeSessionState, _tmpIsIncomplete, _tmpAdjustedYMD, _tmpIsDemoData)
                    } else {
                        // No row holding exactly this referenceDate yields null, which the caller
                        // cannot tell apart from a session with no data.
                        _result = null
                    }
                    return _result
                } finally {
                    // The statement is closed here even when a converter throws while mapping the
                    // row.
                    _stmt.close()
                }
            }
        }
    }
}
