/*
 * Gathers six unrelated one-shot operations behind a single function, selected by kind: counts and
 * bounds over SleepSession, clearing SoundRecording, reading the Soundscape key counter and row
 * count, and one settings lookup. Kinds 0 to 4 expect an SQLiteConnection as input, and any other
 * kind expects a SleepSoundSource, so passing the wrong input throws on the cast. Each database
 * branch prepares one statement and closes it in finally, including when the read or the error
 * throws.
 */
package app.database

import app.settings.SleepSoundSource
import androidx.sqlite.SQLiteConnection
import app.sleep.SleepSessionsInfo

class SleepSessionQueries(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val p1 = input as SQLiteConnection
                // Counts every row, undated ones included, unlike kind 1, which keeps only rows
                // with referenceDate > 0.
                val s = p1.prepare("SELECT COUNT(*) from SleepSession")
                try {
                    // COUNT(*) always yields a row, so the 0 fallback applies only if step returns
                    // false.
                    val result = if (s.step()) s.getLong(0).toInt() else 0
                    return result
                } finally {
                    s.close()
                }
            }

            1 -> {
                val p1 = input as SQLiteConnection
                // An aggregate without GROUP BY always returns one row, so with no dated sessions
                // step still succeeds, with NULL minimums and maximums and a count of 0.
                val s = p1.prepare(
                    """
        SELECT
            MIN(sleepSessionId) as minSleepSessionId,
            MAX(sleepSessionId) as maxSleepSessionId,
            MIN(referenceDate) as minReferenceDate,
            MAX(referenceDate) as maxReferenceDate,
            MIN(adjustedYMD) as minAdjustedDate,
            MAX(adjustedYMD) as maxAdjustedDate,
            COUNT(*) as count
            FROM SleepSession ss WHERE referenceDate > 0 AND adjustedYMD > 0
            """
                )
                try {
                    if (s.step()) {
                        // Columns are read by position, in the order of the SELECT list.
                        val _columnIndexOfMinSleepSessionId = 0
                        val _columnIndexOfMaxSleepSessionId = 1
                        val _columnIndexOfMinReferenceDate = 2
                        val _columnIndexOfMaxReferenceDate = 3
                        val _columnIndexOfMinAdjustedDate = 4
                        val _columnIndexOfMaxAdjustedDate = 5
                        val _columnIndexOfCount = 6
                        val _result: SleepSessionsInfo
                        val _tmpMinSleepSessionId: Long
                        _tmpMinSleepSessionId = s.getLong(_columnIndexOfMinSleepSessionId)
                        val _tmpMaxSleepSessionId: Long
                        _tmpMaxSleepSessionId = s.getLong(_columnIndexOfMaxSleepSessionId)
                        val _tmpMinReferenceDate: Long
                        _tmpMinReferenceDate = s.getLong(_columnIndexOfMinReferenceDate)
                        val _tmpMaxReferenceDate: Long
                        _tmpMaxReferenceDate = s.getLong(_columnIndexOfMaxReferenceDate)
                        val _tmpMinAdjustedDate: Int
                        _tmpMinAdjustedDate = s.getLong(_columnIndexOfMinAdjustedDate).toInt()
                        val _tmpMaxAdjustedDate: Int
                        _tmpMaxAdjustedDate = s.getLong(_columnIndexOfMaxAdjustedDate).toInt()
                        val _tmpCount: Int
                        _tmpCount = s.getLong(_columnIndexOfCount).toInt()
                        _result = SleepSessionsInfo(
                            _tmpMinSleepSessionId, _tmpMaxSleepSessionId, _tmpMinReferenceDate,
                            _tmpMaxReferenceDate, _tmpMinAdjustedDate,
                            _tmpMaxAdjustedDate, _tmpCount
                        )
                        return _result
                    } else {
                        // Reached only when step finds no row at all.
                        error(
                            "The query result was empty, but expected a single row to return a " +
                                    "NON-NULL object of type 'com.dorbenor.app.model.meta.SleepSessionsInfo'."
                        )
                    }
                } finally {
                    s.close()
                }
            }

            2 -> {
                val p1 = input as SQLiteConnection
                // There is no WHERE clause, so every SoundRecording row is deleted; the branch
                // returns Unit.
                val s = p1.prepare("DELETE FROM SoundRecording ")
                try {
                    s.step()
                } finally {
                    s.close()
                }
                return Unit
            }

            3 -> {
                val p1 = input as SQLiteConnection
                // sqlite_sequence keeps the last key handed out for each AUTOINCREMENT table; with
                // no row for Soundscape, or a NULL seq, the result is null rather than 0.
                val s = p1.prepare("SELECT seq from sqlite_sequence where name='Soundscape' limit 1")
                try {
                    val result = if (s.step()) {
                        if (s.isNull(0)) {
                            null
                        } else {
                            s.getLong(0).toInt()
                        }
                    } else {
                        null
                    }
                    return result
                } finally {
                    s.close()
                }
            }

            4 -> {
                val p1 = input as SQLiteConnection
                val s = p1.prepare("SELECT COUNT(*) FROM Soundscape")
                try {
                    val result = if (s.step()) s.getLong(0).toInt() else 0
                    return result
                } finally {
                    s.close()
                }
            }

            else -> {
                // Only this branch takes a SleepSoundSource instead of a connection, and it
                // returns that source's alarmPickerMinutesStep as is.
                val provider = (input as SleepSoundSource)
                return provider.alarmPickerMinutesStep
            }
        }
    }
}
