package app.database

import app.coroutines3.ConnectionHolder
import app.database.dao.MultiTableInsertAdapter

/**
 * The DAO of the LogEntry table.
 */
class SoundDao(val database: ConnectionHolder) {
    /** Kind 5 inserts or replaces a LogEntry. */
    val cache = MultiTableInsertAdapter(5)
}
