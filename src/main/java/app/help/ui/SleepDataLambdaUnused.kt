// Branches of SleepDataLambda for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from SleepDataLambda.kt.
package app.help.ui

import b2.*
import android.os.Bundle
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.a1_2
import androidx.compose.foundation.text.selection.b1_2
import androidx.compose.material3.va_2
import app.alarm4.LorsaZoPlayerState
import app.database.ChartData
import app.database.DailyGoal
import app.database.PelleRex
import app.keys.RecordKeys
import app.process.ProcessRecord
import app.recording2.SheetDefaults
import b2.p_2
import androidx.compose.ui.graphics.Color
import kotlin.time.DurationUnit
import java.util.ArrayList
import androidx.compose.ui.draw.CacheDrawScope

/** Single-argument lambdas that all capture one Long; [kind] picks the body that runs. */
class SleepDataLambdaUnused(
    @JvmField val value: Long,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    /**
     * Each kind casts arg to a different type, so pairing a kind with the wrong argument throws
     * ClassCastException. Any kind outside 0..24 falls through to deleting SleepSession rows whose
     * referenceDate equals value.
     */
    override fun invoke(arg: Any?): Any? {
        // Each branch's value is what invoke returns, except the SQLite branches, which return
        // from inside let. Kinds with no branch of their own, such as 0, 1, 3, 5, 12 and 13, land
        // in else and must be given a SQLiteConnection.
        return when (kind) {
            // The stored string is whatever bs.b_2.j returns for value in minutes, with "_min"
            // appended.
            2 -> (arg as Bundle).putString("new_value", "${bs.b_2.j(value, DurationUnit.MINUTES)}_min")
            // The state passed in is not modified; callers must use the returned copy.
            4 -> (arg as LorsaZoPlayerState).copy(
                timer = value
            )
            // Unlike kind 4, which returns a new state, this branch works through the record's own
            // update call with RecordKeys.valueKey and value.
            6 -> {
                (arg as ProcessRecord).update(RecordKeys.valueKey, value)
                // Returns null, not Unit, after the update.
                null
            }
            // Kinds 7 and 8 make the same call on the same d2.d_2 receiver and differ only in the
            // second and third arguments.
            7 -> {
                val scope = arg as d2.d_2
                // Color.value is a ULong; toLong reinterprets its 64 bits unchanged, so the packed
                // colour reaches C intact, and value is passed through as the fourth argument.
                d2.d_2.C(scope, Color.White.value.toLong(), scope.g0(3.3f), value, 120)
            }
            8 -> {
                val scope = arg as d2.d_2
                // Here the colour comes from Color.b applied to 0.25f and white, and g0 takes the
                // sheet corner radius instead of 3.3f; value and 120 are passed as in kind 7.
                d2.d_2.C(scope, Color.b(0.25f, Color.White.value.toLong()), scope.g0(SheetDefaults.cornerRadius), value, 120)
            }
            9 -> {
                val scope = arg as CacheDrawScope
                // Half of the width stored in the upper 32 bits of the packed size
                val radius = Float.fromBits((scope.a.g() shr 32).toInt()) / 2f
                // For a packed size whose upper half holds 200f, the radius is 100f.
                val cachedBitmap = ia.i_2.v(scope, radius)

                // The same radius feeds both ia.i_2.v and va_2, so the bitmap and the object built
                // around it come from one half-width; value reaches va_2 only through p_2(value,
                // 5).
                scope.b(
                    va_2(
                        radius,
                        cachedBitmap,
                        p_2(value, 5),
                        3
                    )
                )
            }
            // Hands d two arguments: b1_2.c and an a1_2 built from the cursor handle, value, the
            // middle anchor and true. The receiver must be a y2.k.
            10 -> (arg as y2.k).d(
                b1_2.c,
                a1_2(Handle.Cursor, value, SelectionHandleAnchor.Middle, true)
            )
            // toInt keeps only the low 32 bits of value, so 300 stays 300 but 4294967596 (2^32 +
            // 300) also becomes 300.
            11 -> {
                // Narrowed once and reused, so all three calls below get the same duration.
                val duration = value.toInt()
                // Three separate k(duration, 0, null, 6) results are built, one for each j0_2
                // call; the e result is joined to the g result through a before both reach a0_2.
                y.a0_2(
                    y.j0_2.d(z.c_2.k(duration, 0, null, 6), 2),
                    y.j0_2.e(z.c_2.k(duration, 0, null, 6), 2)
                        .a(y.j0_2.g(z.c_2.k(duration, 0, null, 6), 1.5f)),
                    androidx.compose.animation.a_2.c(2),
                    4
                )
            }
            // Reads only the first matching row and returns null when nothing matches. The finally
            // block closes the statement even if a column read throws.
            14 -> (arg as SQLiteConnection).let { _connection ->
                val _stmt = _connection.prepare("SELECT * FROM ChartData WHERE sleepSessionId == ?")
                // prepare runs before the try, so if it throws there is no statement to close;
                // from here on, every way out, including the early return, closes it.
                try {
                    // Bind parameters are numbered from 1, not 0.
                    val _argIndex = 1
                    // value is bound as the session id; for value 42 only rows with sleepSessionId
                    // 42 are considered.
                    _stmt.bindLong(_argIndex, value)
                    // Columns are looked up by name, so the column order produced by SELECT * does
                    // not matter.
                    val _columnIndexOfSleepSessionId = getColumnIndexOrThrow(_stmt, "sleepSessionId")
                    val _columnIndexOfCurveData = getColumnIndexOrThrow(_stmt, "curveData")
                    val _columnIndexOfDateData = getColumnIndexOrThrow(_stmt, "dateData")
                    val _columnIndexOfPhaseData = getColumnIndexOrThrow(_stmt, "phaseData")
                    val _columnIndexOfMicroAwakeningsData = getColumnIndexOrThrow(_stmt, "microAwakeningsData")
                    // getColumnIndexOrThrow throws before any row is stepped if a named column is
                    // absent, so a schema mismatch fails even when no row matches.
                    val _columnIndexOfChartDataId = getColumnIndexOrThrow(_stmt, "chartDataId")
                    // Left unassigned here; each arm of the following if assigns it exactly once,
                    // which Kotlin checks for a val.
                    val _result: ChartData?
                    if (_stmt.step()) {
                        // Each column is read into its own val first, and all are then handed to
                        // the constructor together.
                        val _tmpSleepSessionId: Long
                        _tmpSleepSessionId = _stmt.getLong(_columnIndexOfSleepSessionId)
                        val _tmpCurveData: String
                        // The curve, date, phase and micro-awakening columns are all read as text
                        // and kept as strings; nothing here parses them.
                        _tmpCurveData = _stmt.getText(_columnIndexOfCurveData)
                        val _tmpDateData: String
                        _tmpDateData = _stmt.getText(_columnIndexOfDateData)
                        val _tmpPhaseData: String
                        _tmpPhaseData = _stmt.getText(_columnIndexOfPhaseData)
                        val _tmpMicroAwakeningsData: String
                        _tmpMicroAwakeningsData = _stmt.getText(_columnIndexOfMicroAwakeningsData)
                        val _tmpChartDataId: Long
                        _tmpChartDataId = _stmt.getLong(_columnIndexOfChartDataId)
                        // ChartData takes the session id first and the row id last, the same order
                        // the columns were read in.
                        _result =
                            ChartData(
                                _tmpSleepSessionId, _tmpCurveData,
                                _tmpDateData, _tmpPhaseData, _tmpMicroAwakeningsData,
                                _tmpChartDataId
                            )
                    } else {
                        // With no matching row, this null reaches the caller through the return
                        // below.
                        _result = null
                    }
                    // let is inline, so this return leaves invoke itself, not just the lambda.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Deletes every ChartData row of the session given by value, not just the first.
            15 -> (arg as SQLiteConnection).let { _connection ->
                val _stmt = _connection.prepare("DELETE FROM ChartData WHERE sleepSessionId == ?")
                // The Int result leaves through the return inside the try, and the finally still
                // closes the statement before invoke returns.
                try {
                    val _argIndex = 1
                    _stmt.bindLong(_argIndex, value)
                    // step runs the DELETE; its Boolean result is dropped because a DELETE yields
                    // no rows to walk.
                    _stmt.step()
                    // Kinds 15 and 21 return this Int, while kinds 18, 24 and the fallback delete
                    // return Unit.
                    val _result: Int = a.a_2.w(_connection)
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Looks up a goal by its id column; only the first row is read, and an id with no row
            // gives null.
            16 -> (arg as SQLiteConnection).let { _connection ->
                val _stmt = _connection.prepare("SELECT * FROM DailyGoal WHERE id = ?")
                try {
                    val _argIndex = 1
                    _stmt.bindLong(_argIndex, value)
                    // Only these four columns are located; any further columns that SELECT *
                    // returns are ignored.
                    val _columnIndexOfText = getColumnIndexOrThrow(_stmt, "text")
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfSleepSessionId = getColumnIndexOrThrow(_stmt, "sleepSessionId")
                    val _columnIndexOfCompleted = getColumnIndexOrThrow(_stmt, "completed")
                    val _result: DailyGoal?
                    if (_stmt.step()) {
                        val _tmpText: String
                        _tmpText = _stmt.getText(_columnIndexOfText)
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpSleepSessionId: Long
                        _tmpSleepSessionId = _stmt.getLong(_columnIndexOfSleepSessionId)
                        val _tmpCompleted: Boolean
                        // The flag is stored as an integer, and any nonzero value reads as true.
                        // For example, 2 gives true.
                        _tmpCompleted = _stmt.getLong(_columnIndexOfCompleted).toInt() != 0
                        // The constructor takes completed first, which is not the order in which
                        // the columns were read.
                        _result = DailyGoal(_tmpCompleted, _tmpText, _tmpId, _tmpSleepSessionId)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Same query as kind 19, but only the first row is read. With no ORDER BY, which goal
            // comes back when a session has several is up to SQLite.
            17 -> (arg as SQLiteConnection).let { _connection ->
                val _stmt = _connection.prepare("SELECT * FROM DailyGoal WHERE sleepSessionId = ?")
                try {
                    val _argIndex = 1
                    // value is bound as the session id here, where kind 16 binds it as the goal
                    // id.
                    _stmt.bindLong(_argIndex, value)
                    val _columnIndexOfText = getColumnIndexOrThrow(_stmt, "text")
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfSleepSessionId = getColumnIndexOrThrow(_stmt, "sleepSessionId")
                    val _columnIndexOfCompleted = getColumnIndexOrThrow(_stmt, "completed")
                    val _result: DailyGoal?
                    if (_stmt.step()) {
                        val _tmpText: String
                        _tmpText = _stmt.getText(_columnIndexOfText)
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpSleepSessionId: Long
                        _tmpSleepSessionId = _stmt.getLong(_columnIndexOfSleepSessionId)
                        val _tmpCompleted: Boolean
                        _tmpCompleted = _stmt.getLong(_columnIndexOfCompleted).toInt() != 0
                        _result = DailyGoal(_tmpCompleted, _tmpText,
                            _tmpId, _tmpSleepSessionId)
                    } else {
                        // A session with no goals gives null here, where kind 19 gives an empty
                        // list.
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Deletes the goal whose id equals value; an id with no row deletes nothing and does
            // not throw.
            18 -> (arg as SQLiteConnection).let { _connection ->
                val _stmt = _connection.prepare("DELETE FROM DailyGoal WHERE id = ?")
                try {
                    val _argIndex = 1
                    _stmt.bindLong(_argIndex, value)
                    _stmt.step()
                } finally {
                    // Closed in finally, then the branch goes on to its Unit result; an exception
                    // from step still propagates after the close.
                    _stmt.close()
                }
                // Returns Unit, so a caller cannot tell whether a row was removed.
                Unit
            }
            // Collects every goal of the session given by value, in the order SQLite returns them,
            // since the query has no ORDER BY.
            19 -> (arg as SQLiteConnection).let { _connection ->
                val _stmt = _connection.prepare("SELECT * FROM DailyGoal WHERE sleepSessionId = ?")
                try {
                    val _argIndex = 1
                    _stmt.bindLong(_argIndex, value)
                    val _columnIndexOfText = getColumnIndexOrThrow(_stmt, "text")
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfSleepSessionId = getColumnIndexOrThrow(_stmt, "sleepSessionId")
                    val _columnIndexOfCompleted = getColumnIndexOrThrow(_stmt, "completed")
                    // When no rows match, this stays an empty list and is never null.
                    val _result: MutableList<DailyGoal> = ArrayList()
                    // step returns true while a row is available and false after the last, ending
                    // the loop; each pass adds one DailyGoal built from the current row.
                    while (_stmt.step()) {
                        val _item: DailyGoal
                        val _tmpText: String
                        _tmpText = _stmt.getText(_columnIndexOfText)
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpSleepSessionId: Long
                        _tmpSleepSessionId = _stmt.getLong(_columnIndexOfSleepSessionId)
                        val _tmpCompleted: Boolean
                        _tmpCompleted = _stmt.getLong(_columnIndexOfCompleted).toInt() != 0
                        // Same constructor order as kinds 16 and 17: completed, text, id, session.
                        _item = DailyGoal(_tmpCompleted, _tmpText, _tmpId, _tmpSleepSessionId)
                        _result.add(_item)
                    }
                    // The whole list is built before returning, so all rows are read while the
                    // statement is still open.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Of the session's PelleRex rows, only the one with the largest id is fetched; for ids
            // 3, 7 and 5 it returns the row with id 7, and no rows give null.
            20 -> (arg as SQLiteConnection).let { _connection ->
                val _stmt = _connection.prepare("SELECT * FROM PelleRex WHERE sleepSessionId = ? ORDER BY id DESC LIMIT 1")
                try {
                    val _argIndex = 1
                    _stmt.bindLong(_argIndex, value)
                    val _columnIndexOfText = getColumnIndexOrThrow(_stmt, "text")
                    val _columnIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
                    val _columnIndexOfDreamTypesBitMap = getColumnIndexOrThrow(_stmt, "dreamTypesBitMap")
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    // The same five columns are located in kinds 20, 22 and 23.
                    val _columnIndexOfSleepSessionId = getColumnIndexOrThrow(_stmt, "sleepSessionId")
                    val _result: PelleRex?
                    if (_stmt.step()) {
                        val _tmpText: String
                        _tmpText = _stmt.getText(_columnIndexOfText)
                        val _tmpDate: String
                        _tmpDate = _stmt.getText(_columnIndexOfDate)
                        val _tmpDreamTypesBitMap: Int
                        // The bitmap is read as a 64-bit integer and narrowed to Int, so only the
                        // low 32 bits survive.
                        _tmpDreamTypesBitMap = _stmt.getLong(_columnIndexOfDreamTypesBitMap).toInt()
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpSleepSessionId: Long
                        _tmpSleepSessionId = _stmt.getLong(_columnIndexOfSleepSessionId)
                        // The constructor order differs from the read order: bitmap, id, session,
                        // text, date.
                        _result = PelleRex(_tmpDreamTypesBitMap,
                            _tmpId, _tmpSleepSessionId, _tmpText, _tmpDate
                        )
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Deletes the PelleRex row whose id equals value and, like kind 15, returns the Int
            // from a.a_2.w.
            21 -> (arg as SQLiteConnection).let { _connection ->
                val _stmt = _connection.prepare("DELETE FROM PelleRex WHERE id = ?")
                try {
                    val _argIndex = 1
                    _stmt.bindLong(_argIndex, value)
                    _stmt.step()
                    // Called after step, so w runs on the connection once the delete has executed.
                    val _result: Int = a.a_2.w(_connection)
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // The same filter as kind 20 without LIMIT, so every row comes back, largest id first;
            // ids 3, 7 and 5 give the list 7, 5, 3.
            22 -> (arg as SQLiteConnection).let { _connection ->
                val _stmt = _connection.prepare("SELECT * FROM PelleRex WHERE sleepSessionId = ? ORDER BY id DESC")
                try {
                    val _argIndex = 1
                    _stmt.bindLong(_argIndex, value)
                    val _columnIndexOfText = getColumnIndexOrThrow(_stmt, "text")
                    val _columnIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
                    val _columnIndexOfDreamTypesBitMap = getColumnIndexOrThrow(_stmt, "dreamTypesBitMap")
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfSleepSessionId = getColumnIndexOrThrow(_stmt, "sleepSessionId")
                    val _result: MutableList<PelleRex> = ArrayList()
                    while (_stmt.step()) {
                        val _item: PelleRex
                        val _tmpText: String
                        _tmpText = _stmt.getText(_columnIndexOfText)
                        val _tmpDate: String
                        _tmpDate = _stmt.getText(_columnIndexOfDate)
                        val _tmpDreamTypesBitMap: Int
                        _tmpDreamTypesBitMap = _stmt.getLong(_columnIndexOfDreamTypesBitMap).toInt()
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpSleepSessionId: Long
                        _tmpSleepSessionId = _stmt.getLong(_columnIndexOfSleepSessionId)
                        _item =
                            PelleRex(_tmpDreamTypesBitMap,
                                _tmpId, _tmpSleepSessionId, _tmpText, _tmpDate
                            )
                        // Appended in step order, which keeps the descending id order from the
                        // query.
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Looks up one PelleRex row by its id column; only the first match is read.
            23 -> (arg as SQLiteConnection).let { _connection ->
                val _stmt = _connection.prepare("SELECT * FROM PelleRex WHERE id = ?")
                try {
                    val _argIndex = 1
                    // value is matched against the id column, not sleepSessionId as in kinds 20
                    // and 22.
                    _stmt.bindLong(_argIndex, value)
                    val _columnIndexOfText = getColumnIndexOrThrow(_stmt, "text")
                    val _columnIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
                    val _columnIndexOfDreamTypesBitMap = getColumnIndexOrThrow(_stmt, "dreamTypesBitMap")
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfSleepSessionId = getColumnIndexOrThrow(_stmt, "sleepSessionId")
                    // Declared non-null: the else arm throws instead of assigning, so reaching the
                    // return means a row was read.
                    val _result: PelleRex
                    // Unlike kinds 16 and 20, an id with no row is not reported as null.
                    if (_stmt.step()) {
                        val _tmpText: String
                        _tmpText = _stmt.getText(_columnIndexOfText)
                        val _tmpDate: String
                        _tmpDate = _stmt.getText(_columnIndexOfDate)
                        val _tmpDreamTypesBitMap: Int
                        _tmpDreamTypesBitMap = _stmt.getLong(_columnIndexOfDreamTypesBitMap).toInt()
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpSleepSessionId: Long
                        _tmpSleepSessionId = _stmt.getLong(_columnIndexOfSleepSessionId)
                        _result = PelleRex(_tmpDreamTypesBitMap,
                            _tmpId, _tmpSleepSessionId, _tmpText, _tmpDate
                        )
                    } else {
                        // error() throws IllegalStateException. The finally block still closes the
                        // statement.
                        error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.dorbenor.app.model.database.PelleRex'.")
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Removes every LogEntry row whose id is less than value; for value 100, ids below 100
            // go and id 100 itself stays.
            24 -> (arg as SQLiteConnection).let { _connection ->
                val _stmt = _connection.prepare("DELETE FROM LogEntry WHERE id < ?")
                try {
                    val _argIndex = 1
                    _stmt.bindLong(_argIndex, value)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            else -> (arg as SQLiteConnection).let { _connection ->
                val _stmt = _connection.prepare("DELETE FROM SleepSession where referenceDate = ?")
                // Every SleepSession row whose referenceDate equals value is deleted, not only the
                // first; rows with other dates are untouched.
                try {
                    val _argIndex = 1
                    _stmt.bindLong(_argIndex, value)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                // Unit is the branch's value and so the result of invoke for this fallback, since
                // no return appears inside this let.
                Unit
            }
        }
    }
}
