/*
 * Reads a page of SleepSession rows with sleepSessionId below a given id, newest referenceDate
 * first, and maps each row into a SleepSession object. The constructor fixes the query parameters,
 * and invoke runs the query on the connection it is given. It binds the three placeholders,
 * resolves every column index by name, then steps through the rows, turning integer columns into
 * enums and booleans through SleepConverters and DevicePlacement. The statement is closed in every
 * case, including when a column lookup or conversion throws.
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
 * beforeSessionId is an exclusive upper bound on sleepSessionId, includeExcluded lets rows with
 * excludeFromStats set through, and limit caps how many rows come back.
 */
public class RecentSessionsQuery(
    public val beforeSessionId: Long,
    public val includeExcluded: Boolean,
    public val limit: Int,
    public val dao: InactiveSessionDao,
) : Function1<SQLiteConnection, List<SleepSession>> {
    override fun invoke(_connection: SQLiteConnection): List<SleepSession> {
        // Rows with referenceDate 0 or less never appear, and the sleepSessionId test is strict,
        // so the row holding beforeSessionId itself is left out; rows are ordered by
        // referenceDate, not by id.
        val _stmt: SQLiteStatement = _connection.prepare("\n" + "        SELECT *\n" + "            FROM SleepSession\n" + "            WHERE referenceDate > 0 AND sleepSessionId < ? AND (excludeFromStats = 0 OR ? = 1)\n" + "            ORDER BY referenceDate DESC\n" + "            LIMIT ?")
        try {
            val _argIndex = 1
            _stmt.bindLong(_argIndex, beforeSessionId)
            val _argIndex_1 = 2
            // When includeExcluded is true the second placeholder is 1 and `? = 1` holds for every
            // row; when it is false only rows with excludeFromStats = 0 remain.
            _stmt.bindLong(_argIndex_1, if (includeExcluded) 1L else 0L)
            val _argIndex_2 = 3
            // SQLite treats a negative LIMIT as no limit, while a limit of 0 returns an empty
            // list.
            _stmt.bindLong(_argIndex_2, limit.toLong())
            // Column indices are looked up once by name before stepping, so the column order of
            // SELECT * does not matter; a missing column throws here, before any row is read.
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
            val _tmpResult: MutableList<SleepSession> = ArrayList()
            // Each step advances one row; when nothing matches, the loop body never runs and an
            // empty list is returned.
            while (_stmt.step()) {
                val _tmpReferenceDate: Long = _stmt.getLong(_cursorIndexOfReferenceDate)
                val _tmpUtcOffset: Double = _stmt.getDouble(_cursorIndexOfUtcOffset)
                val _tmpStartTimeOriginal: Double = _stmt.getDouble(_cursorIndexOfStartTimeOriginal)
                val _tmpEndTimeOriginal: Double = _stmt.getDouble(_cursorIndexOfEndTimeOriginal)
                val _tmpAsleepTimeOriginal: Double = _stmt.getDouble(_cursorIndexOfAsleepTimeOriginal)
                val _tmpWakeUpTimeOriginal: Double = _stmt.getDouble(_cursorIndexOfWakeUpTimeOriginal)
                val _tmpAwakeDuration: Double = _stmt.getDouble(_cursorIndexOfAwakeDuration)
                val _tmpSleepDuration: Double = _stmt.getDouble(_cursorIndexOfSleepDuration)
                // sleepRating is stored as an integer id and turned back into a SleepRating by
                // SleepConverters.idSleepRating.
                val _tmp_1: Int = _stmt.getLong(_cursorIndexOfSleepRating).toInt()
                val _tmpSleepRating: SleepRating = SleepConverters.idSleepRating(_tmp_1)
                // Booleans are stored as integers; any nonzero value reads as true, so a stored 2
                // gives true just like 1.
                val _tmp_2: Int = _stmt.getLong(_cursorIndexOfExcludeFromStats).toInt()
                val _tmpExcludeFromStats: Boolean = _tmp_2 != 0
                val _tmpSleepSessionId: Long = _stmt.getLong(_cursorIndexOfSleepSessionId)
                val _tmpStartTimeOverride: Double = _stmt.getDouble(_cursorIndexOfStartTimeOverride)
                val _tmpEndTimeOverride: Double = _stmt.getDouble(_cursorIndexOfEndTimeOverride)
                val _tmpAsleepTimeOverride: Double = _stmt.getDouble(_cursorIndexOfAsleepTimeOverride)
                val _tmpWakeUpTimeOverride: Double = _stmt.getDouble(_cursorIndexOfWakeUpTimeOverride)
                val _tmp_3: Int = _stmt.getLong(_cursorIndexOfDevicePlacement).toInt()
                val _tmpDevicePlacement: DevicePlacement = DevicePlacement.Companion.fromId(_tmp_3)
                // Sound ids are read with getLong and narrowed with toInt, which keeps only the
                // low 32 bits of a stored value outside the Int range.
                val _tmpSoftAwakeningSoundId: Int = _stmt.getLong(_cursorIndexOfSoftAwakeningSoundId).toInt()
                val _tmpAlarmSoundId: Int = _stmt.getLong(_cursorIndexOfAlarmSoundId).toInt()
                val _tmp_4: Int = _stmt.getLong(_cursorIndexOfMergeSessionState).toInt()
                val _tmpMergeSessionState: MergeSessionState = SleepConverters.idMergeSessionState(_tmp_4)
                val _tmp_5: Int = _stmt.getLong(_cursorIndexOfIsIncomplete).toInt()
                val _tmpIsIncomplete: Boolean = _tmp_5 != 0
                val _tmpAdjustedYMD: Int = _stmt.getLong(_cursorIndexOfAdjustedYMD).toInt()
                val _tmp_6: Int = _stmt.getLong(_cursorIndexOfIsDemoData).toInt()
                val _tmpIsDemoData: Boolean = _tmp_6 != 0
                // Arguments are passed by position, so their order must match the SleepSession
                // constructor; swapping two adjacent Double columns would still compile and
                // silently assign the wrong values.
                val _tmpItem: SleepSession = SleepSession(_tmpReferenceDate, _tmpUtcOffset, _tmpStartTimeOriginal, _tmpEndTimeOriginal, _tmpAsleepTimeOriginal, _tmpWakeUpTimeOriginal, _tmpAwakeDuration, _tmpSleepDuration, _tmpSleepRating, _tmpExcludeFromStats, _tmpSleepSessionId, _tmpStartTimeOverride, _tmpEndTimeOverride, _tmpAsleepTimeOverride, _tmpWakeUpTimeOverride, _tmpDevicePlacement, _tmpSoftAwakeningSoundId, _tmpAlarmSoundId, _tmpMergeSessionState, _tmpIsIncomplete, _tmpAdjustedYMD, _tmpIsDemoData)
                _tmpResult.add(_tmpItem)
            }
            return _tmpResult
        } finally {
            // Closing in finally releases the statement even when binding, a column lookup or a
            // conversion throws.
            _stmt.close()
        }
    }
}
