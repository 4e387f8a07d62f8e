/*
 * Runs one caller-supplied SQL string on an SQLiteConnection, binds each element of ids to the
 * next positional parameter, and maps the result according to kind. ChartDataDao.findBySessionIds
 * builds an IN list with one placeholder per id and uses kind 0. Kinds 0 and 1 bind elements as
 * Long, while kind 2 and all other kinds bind them as text, so an element of the wrong type throws
 * ClassCastException before the statement runs. Every branch closes its statement in a finally
 * block, whether it returns normally or throws.
 */
package app.database

import androidx.sqlite.SQLiteConnection
import androidx.room.util.getColumnIndexOrThrow

/**
 * Datenbankabfragen mit einer Liste von Parametern:
 * [kind] 0 liefert [ChartData], 1 [SleepSessionNoteLink], 2 IDs, sonst wird nur ausgeführt
 */
class SleepSessionQuery(
    val sql : String,
    val ids : Collection<Any?>,
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * The kind must fit both the columns the SQL returns and the element type of ids; nothing here
     * checks either.
     */
    override fun invoke(input: Any?): Any? { when (kind) {

        1 -> {
            val ids = ids
            val _connection = input as SQLiteConnection
            val _sql = sql
            val _stmt = _connection.prepare(_sql)
            try {
                // Parameter indices start at 1, e.g. ids [7, 9] binds 7 to the first ? and 9 to
                // the second, so the number of ids must equal the number of placeholders in sql.
                var _argIndex = 1
                for (_item: Any? in ids) {
                    // Any Number is accepted, so Int and Long ids both work after toLong.
                    val _tmpLong: Long = (_item as Number).toLong()
                    _stmt.bindLong(_argIndex, _tmpLong)
                    _argIndex++
                }
                // The SQL must return columns named sleepSessionId and sleepNoteId; otherwise
                // getColumnIndexOrThrow throws before any row is read.
                val _columnIndexOfSleepSessionId =
                        getColumnIndexOrThrow(_stmt, "sleepSessionId")
                val _columnIndexOfSleepNoteId =
                        getColumnIndexOrThrow(_stmt, "sleepNoteId")
                // Yields an empty list when no row matches.
                val _result = mutableListOf<SleepSessionNoteLink>()
                while (_stmt.step()) {
                    val _item: SleepSessionNoteLink
                    val _tmpSleepSessionId: Long
                    _tmpSleepSessionId = _stmt.getLong(_columnIndexOfSleepSessionId)
                    val _tmpSleepNoteId: Long
                    _tmpSleepNoteId = _stmt.getLong(_columnIndexOfSleepNoteId)
                    _item =
                            SleepSessionNoteLink(_tmpSleepSessionId, _tmpSleepNoteId)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        // Kind 2 binds text parameters and reads only column 0 of each row, so the SQL's first
        // column must be the integer value wanted.
        2 -> {
            val ids = ids
            val _connection = input as SQLiteConnection
            val _sql = sql
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                for (_item: Any? in ids) {
                    // Each element must be a String here; a number in ids throws
                    // ClassCastException.
                    val _tmp: String = _item as String
                    _stmt.bindText(_argIndex, _tmp)
                    _argIndex++
                }
                val _result = mutableListOf<Long>()
                while (_stmt.step()) {
                    val _item_1: Long
                    // Column 0 is read as a Long, whatever the column is named.
                    _item_1 = _stmt.getLong(0)
                    _result.add(_item_1)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        // Kind 0 maps rows to ChartData; findBySessionIds passes session ids, and their order does
        // not affect the order of the result.
        0 -> {
            val ids = ids
            val _connection = input as SQLiteConnection
            val _sql = sql
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                for (_item: Any? in ids) {
                    val _tmpLong: Long = (_item as Number).toLong()
                    _stmt.bindLong(_argIndex, _tmpLong)
                    _argIndex++
                }
                val _columnIndexOfSleepSessionId =
                        getColumnIndexOrThrow(_stmt, "sleepSessionId")
                // The curve, date, phase and micro-awakening columns are read with getText as
                // non-nullable String values.
                val _columnIndexOfCurveData =
                        getColumnIndexOrThrow(_stmt, "curveData")
                val _columnIndexOfDateData = getColumnIndexOrThrow(_stmt,
                    "dateData")
                val _columnIndexOfPhaseData = getColumnIndexOrThrow(_stmt,
                    "phaseData")
                val _columnIndexOfMicroAwakeningsData =
                        getColumnIndexOrThrow(_stmt, "microAwakeningsData")
                val _columnIndexOfChartDataId =
                        getColumnIndexOrThrow(_stmt, "chartDataId")
                val _result = mutableListOf<ChartData>()
                while (_stmt.step()) {
                    val _item: ChartData
                    val _tmpSleepSessionId: Long
                    _tmpSleepSessionId = _stmt.getLong(_columnIndexOfSleepSessionId)
                    val _tmpCurveData: String
                    _tmpCurveData = _stmt.getText(_columnIndexOfCurveData)
                    val _tmpDateData: String
                    _tmpDateData = _stmt.getText(_columnIndexOfDateData)
                    val _tmpPhaseData: String
                    _tmpPhaseData = _stmt.getText(_columnIndexOfPhaseData)
                    val _tmpMicroAwakeningsData: String
                    _tmpMicroAwakeningsData = _stmt.getText(_columnIndexOfMicroAwakeningsData)
                    val _tmpChartDataId: Long
                    _tmpChartDataId = _stmt.getLong(_columnIndexOfChartDataId)
                    // The arguments are positional and must follow the ChartData constructor, with
                    // the chart id last.
                    _item =
                            ChartData(
                                _tmpSleepSessionId,
                                _tmpCurveData,
                                _tmpDateData,
                                _tmpPhaseData,
                                _tmpMicroAwakeningsData,
                                _tmpChartDataId,
                            )
                    _result.add(_item)
                }
                // Callers such as observeBySessionId cast this to List<ChartData> and take its
                // first element.
                return _result
            } finally {
                _stmt.close()
            }
        }

        else -> {
            // Reached for any kind other than 0, 1 and 2, with text parameters as in kind 2.
            val ids = ids
            val _connection = input as SQLiteConnection
            val _sql = sql
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                for (_item: Any? in ids) {
                    val _tmp: String = _item as String
                    _stmt.bindText(_argIndex, _tmp)
                    _argIndex++
                }
                // _stmt.step() is called once and its result is ignored. No row is read, and the
                // branch returns Unit instead of a list.
                _stmt.step()
                // Returns Unit, so callers get no row count.
                return Unit
            } finally {
                _stmt.close()
            }
        }
    }
    }
}
