package app.database

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import dbutil.RoomTransactions

/**
 * Deletes the rows of [table] that belong to the sessions [sessionIds]; returns how many went.
 * The ids are bound as parameters, one placeholder each.
 */
internal suspend fun deleteRowsOfSessions(database: RoomDatabase, table: String, sessionIds: Collection<Long>): Int {
    val builder = StringBuilder("DELETE FROM `").append(table).append("` WHERE sleepSessionId IN(")
    appendPlaceholders(builder, sessionIds.size)
    val sql = builder.append(")").toString()
    return RoomTransactions.performSuspending(database, false, true) { connection ->
        connection.prepare(sql).use {
            sessionIds.forEachIndexed { index, id -> it.bindLong(index + 1, id) }
            it.step()
        }
        connection.prepare("SELECT changes()").use { if (it.step()) it.getLong(0).toInt() else 0 }
    }
}
