package app.database

import app.coroutines3.ConnectionHolder
import app.sleep.storage.QueryLambda
import dbutil.RoomTransactions

class InactiveSessionDao(val database: ConnectionHolder) {
    val converters = SleepConverters()
    val insertAdapter = SleepEntityInsertAdapter(this, 3)
    val deleteAdapter = MultiEntityUpdateAdapter(this, 3)

    /**
     * Runs QueryLambda(29) read-only and outside a transaction. The result is returned untyped.
     */
    suspend fun deleteAllInactive(): Any? {
        return RoomTransactions.performSuspending(
                database, /* isReadOnly = */
                true,  /* inTransaction = */
                false,  /* callable = */
                QueryLambda(29)
        );
    }

    suspend fun updateSleepSession(sleepSession: SleepSession) {
        // Runs on a writable connection inside a transaction.
        RoomTransactions.performSuspending(this.database, false, true, SessionWriteTask(this, sleepSession, 1));
    }


}
