/*
 * Turns rows of the SleepNote table into SleepNote objects on an SQLiteConnection supplied by the
 * caller, so one instance can be passed as the block to RoomTransactions.performSuspending or
 * createFlow, as SleepDatabaseAccess does. Each branch prepares its statement, resolves every
 * column index by name once, then steps through the rows and converts each column to its Kotlin
 * type before building the note. The statement is closed in a finally block, so it is released
 * whether the rows map cleanly or a lookup or conversion throws partway through.
 */
package app.database

import com.dorbenor.app.renlefen.SleepNoteIcon
import org.threeten.bp.LocalDateTime as d_2
import androidx.sqlite.SQLiteConnection
import androidx.room.util.getColumnIndexOrThrow

/**
 * Datenbankabfragen für [SleepNote]: [kind] 0 liefert nur die Standardnotizen, sonst alle
 */
class SleepNoteQuery(val dao: SleepDatabaseAccess, val kind: Int) : Function1<Any?, Any?> {
    /**
     * The input must be an SQLiteConnection, or the cast throws. Kind 0 keeps only rows with nonzero isDefault;
     * every other kind returns all rows. Both sort by `order`, which needs backticks because ORDER
     * is an SQL keyword.
     */
    override fun invoke(input: Any?): Any? {
        // Both branches differ only in their SQL; the row mapping below is written out twice, so a
        // change to the SleepNote columns or constructor must be made in both places to keep the
        // two kinds consistent.
        when (kind) {
            0 -> {
                val _connection = input as SQLiteConnection
                val _sql = "SELECT * FROM SleepNote WHERE isDefault != 0 ORDER BY `order`"
                // The prepared statement is owned by this call and released only by the finally
                // block, so no return or throw may come between here and the try.
                val _stmt = _connection.prepare(_sql)
                try {
                    // SELECT * gives no fixed column order, so indices are looked up by name
                    // before the loop; getColumnIndexOrThrow throws if the table lacks one of
                    // these columns, and that happens before any row is read.
                    val _columnIndexOfSleepNoteId = getColumnIndexOrThrow(_stmt, "sleepNoteId")
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfSleepNoteIcon = getColumnIndexOrThrow(_stmt, "sleepNoteIcon")
                    val _columnIndexOfIsDefault = getColumnIndexOrThrow(_stmt, "isDefault")
                    val _columnIndexOfIsPersistent = getColumnIndexOrThrow(_stmt, "isPersistent")
                    val _columnIndexOfIsShowing = getColumnIndexOrThrow(_stmt, "isShowing")
                    val _columnIndexOfOrder = getColumnIndexOrThrow(_stmt, "order")
                    val _columnIndexOfPersistentUntil = getColumnIndexOrThrow(_stmt, "persistentUntil")
                    val _columnIndexOfAnalyticsLabel = getColumnIndexOrThrow(_stmt, "analyticsLabel")
                    // An empty table, or no default notes for kind 0, yields an empty list and
                    // never null.
                    val _result = ArrayList<SleepNote>()
                    // step returns true while a row is available and false after the last one, so
                    // the loop body runs exactly once per row.
                    while (_stmt.step()) {
                        val _item: SleepNote
                        val _tmpSleepNoteId: Long
                        _tmpSleepNoteId = _stmt.getLong(_columnIndexOfSleepNoteId)
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmp: Int
                        // The icon is stored as an integer and narrowed with toInt, which keeps
                        // only the low 32 bits, before SleepConverters maps it to a SleepNoteIcon.
                        _tmp = _stmt.getLong(_columnIndexOfSleepNoteIcon).toInt()
                        val _tmpSleepNoteIcon: SleepNoteIcon
                        _tmpSleepNoteIcon = SleepConverters.idToSleepNoteItem(_tmp)
                        val _tmp_1: Int
                        // Flags are stored as integers and any nonzero value counts as true, e.g.
                        // 0 gives false while 1 or 2 both give true.
                        _tmp_1 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
                        val _tmpIsDefault: Boolean
                        _tmpIsDefault = _tmp_1 != 0
                        val _tmp_2: Int
                        _tmp_2 = _stmt.getLong(_columnIndexOfIsPersistent).toInt()
                        val _tmpIsPersistent: Boolean
                        _tmpIsPersistent = _tmp_2 != 0
                        val _tmp_3: Int
                        _tmp_3 = _stmt.getLong(_columnIndexOfIsShowing).toInt()
                        val _tmpIsShowing: Boolean
                        _tmpIsShowing = _tmp_3 != 0
                        val _tmpOrder: Int
                        // The sort key is also narrowed to Int, so it round-trips only for values
                        // within the Int range.
                        _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
                        // persistentUntil may be NULL, so isNull is checked first to keep a
                        // missing value as null rather than reading it as a number.
                        val _tmpPersistentUntil: Long?
                        if (_stmt.isNull(_columnIndexOfPersistentUntil)) {
                            _tmpPersistentUntil = null
                        } else {
                            _tmpPersistentUntil = _stmt.getLong(_columnIndexOfPersistentUntil)
                        }
                        // Only a present value is converted to a date-time; null passes through,
                        // and getNotes then treats such a note as not persisting.
                        val _tmpPersistentUntil_1: d_2?
                        if (_tmpPersistentUntil == null) {
                            _tmpPersistentUntil_1 = null
                        } else {
                            _tmpPersistentUntil_1 = SleepConverters.toDateTime(_tmpPersistentUntil)
                        }
                        // analyticsLabel is nullable too and is handled the same way as
                        // persistentUntil.
                        val _tmpAnalyticsLabel: String?
                        if (_stmt.isNull(_columnIndexOfAnalyticsLabel)) {
                            _tmpAnalyticsLabel = null
                        } else {
                            _tmpAnalyticsLabel = _stmt.getText(_columnIndexOfAnalyticsLabel)
                        }
                        // The arguments are positional, so their order must follow the SleepNote
                        // constructor exactly; swapping two Boolean flags would still compile.
                        _item =
                                SleepNote(
                                    _tmpSleepNoteId,
                                    _tmpName,
                                    _tmpSleepNoteIcon,
                                    _tmpIsDefault,
                                    _tmpIsPersistent,
                                    _tmpIsShowing,
                                    _tmpOrder,
                                    _tmpPersistentUntil_1,
                                    _tmpAnalyticsLabel,
                                )
                        _result.add(_item)
                    }
                    // The list is returned as Any?, and the callers in SleepDatabaseAccess cast it
                    // back to List<SleepNote>.
                    return _result
                } finally {
                    // Runs on both the normal return and any exception thrown while mapping.
                    _stmt.close()
                }
            }

            else -> {
                // Reached for kind 1, which getNotes, getAllRenleFen and getRenleFen pass, and for
                // every other value except 0.
                val _connection = input as SQLiteConnection
                val _sql = "SELECT * FROM SleepNote ORDER BY `order`"
                val _stmt = _connection.prepare(_sql)
                try {
                    // Same column lookup as in the kind 0 branch; a missing column throws before
                    // any row is read.
                    val _columnIndexOfSleepNoteId = getColumnIndexOrThrow(_stmt, "sleepNoteId")
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfSleepNoteIcon = getColumnIndexOrThrow(_stmt, "sleepNoteIcon")
                    val _columnIndexOfIsDefault = getColumnIndexOrThrow(_stmt, "isDefault")
                    val _columnIndexOfIsPersistent = getColumnIndexOrThrow(_stmt, "isPersistent")
                    val _columnIndexOfIsShowing = getColumnIndexOrThrow(_stmt, "isShowing")
                    val _columnIndexOfOrder = getColumnIndexOrThrow(_stmt, "order")
                    val _columnIndexOfPersistentUntil = getColumnIndexOrThrow(_stmt, "persistentUntil")
                    val _columnIndexOfAnalyticsLabel = getColumnIndexOrThrow(_stmt, "analyticsLabel")
                    val _result = ArrayList<SleepNote>()
                    // Rows arrive in `order` sequence, and the list keeps that sequence.
                    while (_stmt.step()) {
                        val _item: SleepNote
                        val _tmpSleepNoteId: Long
                        _tmpSleepNoteId = _stmt.getLong(_columnIndexOfSleepNoteId)
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfSleepNoteIcon).toInt()
                        val _tmpSleepNoteIcon: SleepNoteIcon
                        _tmpSleepNoteIcon = SleepConverters.idToSleepNoteItem(_tmp)
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
                        val _tmpIsDefault: Boolean
                        _tmpIsDefault = _tmp_1 != 0
                        val _tmp_2: Int
                        _tmp_2 = _stmt.getLong(_columnIndexOfIsPersistent).toInt()
                        val _tmpIsPersistent: Boolean
                        _tmpIsPersistent = _tmp_2 != 0
                        val _tmp_3: Int
                        _tmp_3 = _stmt.getLong(_columnIndexOfIsShowing).toInt()
                        val _tmpIsShowing: Boolean
                        _tmpIsShowing = _tmp_3 != 0
                        val _tmpOrder: Int
                        // Narrowed to Int exactly as in the kind 0 branch.
                        _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
                        val _tmpPersistentUntil: Long?
                        if (_stmt.isNull(_columnIndexOfPersistentUntil)) {
                            _tmpPersistentUntil = null
                        } else {
                            _tmpPersistentUntil = _stmt.getLong(_columnIndexOfPersistentUntil)
                        }
                        val _tmpPersistentUntil_1: d_2?
                        if (_tmpPersistentUntil == null) {
                            _tmpPersistentUntil_1 = null
                        } else {
                            _tmpPersistentUntil_1 = SleepConverters.toDateTime(_tmpPersistentUntil)
                        }
                        val _tmpAnalyticsLabel: String?
                        if (_stmt.isNull(_columnIndexOfAnalyticsLabel)) {
                            _tmpAnalyticsLabel = null
                        } else {
                            _tmpAnalyticsLabel = _stmt.getText(_columnIndexOfAnalyticsLabel)
                        }
                        // Positional arguments in the same order as in the kind 0 branch.
                        _item =
                                SleepNote(
                                    _tmpSleepNoteId,
                                    _tmpName,
                                    _tmpSleepNoteIcon,
                                    _tmpIsDefault,
                                    _tmpIsPersistent,
                                    _tmpIsShowing,
                                    _tmpOrder,
                                    _tmpPersistentUntil_1,
                                    _tmpAnalyticsLabel,
                                )
                        _result.add(_item)
                    }
                    // Returned as Any?; getRenleFen's flow and the suspending callers cast it to
                    // List<SleepNote>.
                    return _result
                } finally {
                    // Releases the statement even if mapping a row threw.
                    _stmt.close()
                }
            }
        }
    }
}
