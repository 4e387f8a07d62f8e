package rd

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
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

    /** Coil's rememberAsyncImagePainter(model) on the app's image loader, at the composer's place. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun W(model: Any?, composer: Composer): Painter {
        val body: @Composable () -> Painter = { coil.compose.rememberAsyncImagePainter(model) }
        return (body as (Composer, Int) -> Painter).invoke(composer, 0)
    }
}
