package app.database

import g8.HashUtils
import app.database.dao.MultiTableInsertAdapter
import app.coroutines3.ConnectionHolder
import lr.SuspendFrame
import rd.RoomTransactions

/**
 * Allgemeine Datenbankzugriffe für [ChartData]
 */
class ChartDataDao(val database: ConnectionHolder) {

    val listAdapter: MultiTableInsertAdapter = MultiTableInsertAdapter(2)

    /**
     * Finde alle ChartData-Objekte zu den angegebenen Session-IDs
     */
    fun findBySessionIds(ids: Collection<Long>, continuation: SuspendFrame): Any? {
        // Kind 0 binds each id as a Long at positions 1 to ids.size. The placeholder text built
        // here from ids.size must therefore match the same collection.
        val builder = HashUtils.builderOf("SELECT * FROM ChartData WHERE sleepSessionId IN(")
        com.google.common.reflect.a_2.i(ids.size, builder)
        val sql = builder.append(")").toString()
        return RoomTransactions.runQuery(continuation, SleepSessionQuery(sql, ids, 0), database, true, false)
    }
}
