package app.database

import app.coroutines3.ConnectionHolder

/**
 * Greift auf die Datenbank zu
 */
class SleepDatabaseAccess(val database: ConnectionHolder) {
    val converters: SleepConverters = SleepConverters()

    /**
     * The adapters receive this during construction. At that point, properties declared below them
     * are still unset.
     */
    val insertAdapter: SleepEntityInsertAdapter = SleepEntityInsertAdapter(this, 2)

    val cleanupHelper: EntityDeletionAdapter = EntityDeletionAdapter(1)

    val deleteAdapter: MultiEntityUpdateAdapter = MultiEntityUpdateAdapter(this, 2)
}
