package app.database

import app.coroutines3.ConnectionHolder
import dbutil.RoomTransactions

class InactiveDaoImpl(
    val database: ConnectionHolder
) {
    val converters = SleepConverters()

    /**
     * Both adapters use index 0, which is the `Inactive` table.
     */
    val insertionAdapter = SleepEntityInsertAdapter(this, 0)

    val updateAdapter = MultiEntityUpdateAdapter(
        owner = this,
        tableIndex = 0
    )

    /** Deletes the inactive period with [id]. */
    suspend fun deleteById(id: Long) {
        RoomTransactions.performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM Inactive WHERE id = ?").use {
                it.bindLong(1, id)
                it.step()
            }
        }
    }

    /** Deletes the inactive periods of the sessions [sessionIds]. */
    suspend fun deleteBySessionIds(sessionIds: Collection<Long>): Int =
        deleteRowsOfSessions(database, "Inactive", sessionIds)
}
