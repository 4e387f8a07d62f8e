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
}
