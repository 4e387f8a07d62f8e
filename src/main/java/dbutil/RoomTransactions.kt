package dbutil

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection

/**
 * How the DAOs run a block on one of the database's connections; hands on to Room's DBUtil.
 */
object RoomTransactions {

    suspend fun <R> performSuspending(
        db: RoomDatabase,
        isReadOnly: Boolean,
        inTransaction: Boolean,
        block: (SQLiteConnection) -> R,
    ): R = androidx.room.util.performSuspending(db, isReadOnly, inTransaction, block)

    /** Runs [block] in a writing transaction on the calling thread and returns its result. */
    fun <R> T(db: RoomDatabase, block: (SQLiteConnection) -> R): R = performBlocking(db, false, true, block)
}
