/*
 * Counts the distinct adjustedYMD values among SleepSession rows whose adjustedYMD lies between
 * fromYmd and toYmd, both ends included, as a function run on a SQLite connection it is handed.
 */
package app.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.jvm.functions.Function1

public class DistinctNightCountQuery(
    public val fromYmd: Int,
    public val toYmd: Int,
) : Function1<SQLiteConnection, Int> {
    override fun invoke(_connection: SQLiteConnection): Int {
        // The inner COUNT has no GROUP BY, so it yields one row and the outer SUM returns it;
        // three matching sessions that share two adjustedYMD values give 2.
        val _stmt: SQLiteStatement = _connection.prepare("\n" + "        SELECT SUM(Counter) FROM (\n" + "            SELECT COUNT(DISTINCT adjustedYMD) as Counter FROM SleepSession\n" + "            WHERE (? <= adjustedYMD AND adjustedYMD <= ?)\n" + "                AND (excludeFromStats = 0 OR ? = 1)\n" + "            ORDER BY referenceDate\n" + "        )")
        try {
            val _argIndex = 1
            _stmt.bindLong(_argIndex, fromYmd.toLong())
            val _argIndex_1 = 2
            _stmt.bindLong(_argIndex_1, toYmd.toLong())
            val _argIndex_2 = 3
            // Binding 1 makes the excludeFromStats test true for every row, so excluded sessions
            // are counted too.
            _stmt.bindLong(_argIndex_2, 1L)
            val _result: Int
            if (_stmt.step()) {
                _result = _stmt.getLong(0).toInt()
            } else {
                _result = 0
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
