package app.database

import app.coroutines3.ConnectionHolder
import app.database.dao.MultiTableInsertAdapter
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
}
