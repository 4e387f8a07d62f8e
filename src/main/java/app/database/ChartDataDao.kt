package app.database

import app.database.dao.MultiTableInsertAdapter
import app.coroutines3.ConnectionHolder
import dbutil.RoomTransactions

/**
 * Allgemeine Datenbankzugriffe für [ChartData]
 */
class ChartDataDao(val database: ConnectionHolder) {

    val listAdapter: MultiTableInsertAdapter = MultiTableInsertAdapter(2)

    /**
     * Finde alle ChartData-Objekte zu den angegebenen Session-IDs
     */
    suspend fun findBySessionIds(ids: Collection<Long>): Any? {
        // Kind 0 binds each id as a Long at positions 1 to ids.size. The placeholder text built
        // here from ids.size must therefore match the same collection.
        val builder = StringBuilder("SELECT * FROM ChartData WHERE sleepSessionId IN(")
        androidx.room.util.appendPlaceholders(builder, ids.size)
        val sql = builder.append(")").toString()
        return RoomTransactions.performSuspending(database, true, false, SleepSessionQuery(sql, ids, 0))
    }

    /** Stores [chartData], replacing a row with its id; returns the row id. */
    suspend fun insert(chartData: ChartData): Long =
        RoomTransactions.performSuspending(database, false, true) { connection ->
            listAdapter.insertAndReturnId(connection, chartData)
        }

    /** Deletes the chart data of the session [sleepSessionId]. */
    suspend fun deleteForSession(sleepSessionId: Long) {
        RoomTransactions.performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM ChartData WHERE sleepSessionId = ?").use {
                it.bindLong(1, sleepSessionId)
                it.step()
            }
        }
    }

    /** Deletes the chart data of the sessions [sessionIds]. */
    suspend fun deleteContainingSessionIds(sessionIds: Collection<Long>): Int =
        deleteRowsOfSessions(database, "ChartData", sessionIds)

    /** The chart data of the session [sleepSessionId], or null. */
    @Suppress("UNCHECKED_CAST")
    suspend fun observeBySessionId(sleepSessionId: Long): ChartData? =
        (findBySessionIds(listOf(sleepSessionId)) as List<ChartData>).firstOrNull()
}
