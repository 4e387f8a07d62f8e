package rd

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

/**
 * Stands for Room's DBUtil: U runs block on one of the database's connections, as
 * performSuspending does, with the block given first.
 */
object t1_2 {
    suspend fun <R> U(
        block: (SQLiteConnection) -> R,
        db: RoomDatabase,
        isReadOnly: Boolean,
        inTransaction: Boolean,
    ): R = performSuspending(db, isReadOnly, inTransaction, block)
}
