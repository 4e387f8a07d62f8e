package app.database

import app.coroutines3.ConnectionHolder
import app.database.dao.MultiTableInsertAdapter
import app.sleep.storage.QueryLambda
import dbutil.RoomTransactions

/**
 * The DAO of the LogEntry table.
 */
class SoundDao(val database: ConnectionHolder) {
    /** Kind 5 inserts or replaces a LogEntry. */
    val cache = MultiTableInsertAdapter(5)

    /** Writes [logEntry] on the calling thread; an id of 0 lets SQLite assign one. */
    fun insert(logEntry: LogEntry) {
        RoomTransactions.T(database) { connection -> cache.insert(connection, logEntry) }
    }

    /** The entries of level 2 and above, in the table's order (QueryLambda kind 27). */
    @Suppress("UNCHECKED_CAST")
    suspend fun readAllLogEntries(): List<LogEntry> =
        RoomTransactions.performSuspending(database, true, false, QueryLambda(27)) as List<LogEntry>
}
