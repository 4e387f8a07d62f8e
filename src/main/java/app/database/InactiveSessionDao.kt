package app.database

import app.coroutines3.ConnectionHolder
import androidx.sqlite.SQLiteConnection
import dbutil.RoomTransactions

class InactiveSessionDao(val database: ConnectionHolder) {
    val converters = SleepConverters()
    val insertAdapter = SleepEntityInsertAdapter(this, 3)
    val deleteAdapter = MultiEntityUpdateAdapter(this, 3)

    /**
     * Counts the dated sessions, read-only and outside a transaction. The result is returned untyped.
     */
    suspend fun deleteAllInactive(): Any? {
        return RoomTransactions.performSuspending(
                database, /* isReadOnly = */
                true,  /* inTransaction = */
                false,  /* callable = */
                { connection: SQLiteConnection -> connection.prepare("SELECT COUNT(*) FROM SleepSession WHERE referenceDate > 0").use { if (it.step()) it.getLong(0).toInt() else 0 } }
        );
    }

    suspend fun updateSleepSession(sleepSession: SleepSession) {
        // Runs on a writable connection inside a transaction.
        RoomTransactions.performSuspending(this.database, false, true, SessionWriteTask(this, sleepSession, 1));
    }


}
