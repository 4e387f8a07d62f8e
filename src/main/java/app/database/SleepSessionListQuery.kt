/*
 * An object of this class is itself a function from a connection to a list of sessions, so it can
 * be handed to code that supplies the connection. It prepares the statement, binds the arguments,
 * looks up the columns and then steps through the rows. The statement is closed before the
 * function returns or throws.
 */
package app.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.dorbenor.app.model.DevicePlacement

/**
 * Runs [sql] with [args] bound in order (1-based) and reads every row as a SleepSession, in the
 * order the query gives; an empty result gives an empty list.
 */
public class SleepSessionListQuery(
    private val sql: String,
    private vararg val args: Long,
) : (SQLiteConnection) -> List<SleepSession> {
    override fun invoke(_connection: SQLiteConnection): List<SleepSession> {
        val _stmt = _connection.prepare(sql)
        try {
            args.forEachIndexed { index, value -> _stmt.bindLong(index + 1, value) }
            // Each column's index is looked up by name once, before any row is read.
            // getColumnIndexOrThrow fails if the result lacks any of these 22 names, so the query
            // must select every one of them.
            val c = listOf(
                "referenceDate", "utcOffset", "startTimeOriginal", "endTimeOriginal", "asleepTimeOriginal",
                "wakeUpTimeOriginal", "awakeDuration", "sleepDuration", "sleepRating", "excludeFromStats",
                "sleepSessionId", "startTimeOverride", "endTimeOverride", "asleepTimeOverride",
                "wakeUpTimeOverride", "devicePlacement", "softAwakeningSoundId", "alarmSoundId",
                "mergeSessionState", "isIncomplete", "adjustedYMD", "isDemoData",
            ).map { getColumnIndexOrThrow(_stmt, it) }
            val _result = ArrayList<SleepSession>()
            // Values are passed by position, so the order of the names above must follow
            // SleepSession's constructor. An integer flag is true when it is nonzero. The rating,
            // device placement and merge state are mapped from their stored int ids.
            while (_stmt.step()) {
                _result.add(
                    SleepSession(
                        _stmt.getLong(c[0]),
                        _stmt.getDouble(c[1]),
                        _stmt.getDouble(c[2]),
                        _stmt.getDouble(c[3]),
                        _stmt.getDouble(c[4]),
                        _stmt.getDouble(c[5]),
                        _stmt.getDouble(c[6]),
                        _stmt.getDouble(c[7]),
                        SleepConverters.idSleepRating(_stmt.getLong(c[8]).toInt()),
                        _stmt.getLong(c[9]) != 0L,
                        _stmt.getLong(c[10]),
                        _stmt.getDouble(c[11]),
                        _stmt.getDouble(c[12]),
                        _stmt.getDouble(c[13]),
                        _stmt.getDouble(c[14]),
                        DevicePlacement.fromId(_stmt.getLong(c[15]).toInt()),
                        _stmt.getLong(c[16]).toInt(),
                        _stmt.getLong(c[17]).toInt(),
                        SleepConverters.idMergeSessionState(_stmt.getLong(c[18]).toInt()),
                        _stmt.getLong(c[19]) != 0L,
                        _stmt.getLong(c[20]).toInt(),
                        _stmt.getLong(c[21]) != 0L,
                    )
                )
            }
            return _result
        } finally {
            // Running this in finally releases the statement even when binding, a column lookup or
            // a converter throws.
            _stmt.close()
        }
    }
}
