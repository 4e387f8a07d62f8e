/*
 * Reads and writes the Soundscape table, running each read inside
 * RoomTransactions.performSuspending. getAll and observeAllEntities share readAll, so both map
 * rows the same way. Name is read as text, color and id are read as longs and narrowed to Int, and
 * the converters turn the items JSON into SoundScapeItem objects. The flow runs readAll again
 * whenever the Soundscape table changes.
 */
package app.database

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import dbutil.RoomTransactions
import kotlinx.coroutines.flow.Flow

class SoundscapeDao(val database: RoomDatabase) {
    val converters = SleepConverters()
    /**
     * The delete adapter gets kind 2, which in EntityDeletionAdapter selects the Soundscape delete
     * by id.
     */
    val insertAdapter = SleepEntityInsertAdapter(this, 4)
    val deleteAdapter = EntityDeletionAdapter(2)

    /** The number of stored soundscapes. */
    suspend fun count(): Int =
        RoomTransactions.performSuspending(database, true, false) { connection ->
            SleepSessionQueries(4).invoke(connection) as Int
        }

    /** The soundscape stored under [id]; no row throws IllegalStateException. */
    suspend fun getById(id: Int): Soundscape =
        RoomTransactions.performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM Soundscape WHERE id = ?").use { statement ->
                statement.bindLong(1, id.toLong())
                // Column indexes are looked up by name before stepping, so a missing column throws
                // even when no row matches.
                val columnIndexOfName = getColumnIndexOrThrow(statement, "name")
                val columnIndexOfColor = getColumnIndexOrThrow(statement, "color")
                val columnIndexOfItems = getColumnIndexOrThrow(statement, "items")
                val columnIndexOfId = getColumnIndexOrThrow(statement, "id")
                if (!statement.step()) error("The query result was empty, but expected a single row to return a NON-NULL object of type 'Soundscape'.")
                // Building the Soundscape runs its init, which throws when the stored items decode
                // to an empty list.
                Soundscape(
                    statement.getText(columnIndexOfName),
                    statement.getLong(columnIndexOfColor).toInt(),
                    converters.jsonToSoundScapeItems(statement.getText(columnIndexOfItems)),
                    statement.getLong(columnIndexOfId).toInt(),
                )
            }
        }

    /** Every stored soundscape. */
    suspend fun getAll(): List<Soundscape> =
        RoomTransactions.performSuspending(database, true, false) { connection -> readAll(connection) }

    /** Every stored soundscape, again after each change to the table. */
    fun observeAllEntities(): Flow<List<Soundscape>> =
        createFlow(database, false, arrayOf("Soundscape")) { connection -> readAll(connection) }

    private fun readAll(connection: SQLiteConnection): List<Soundscape> =
        connection.prepare("SELECT * FROM Soundscape").use { statement ->
            val columnIndexOfName = getColumnIndexOrThrow(statement, "name")
            val columnIndexOfColor = getColumnIndexOrThrow(statement, "color")
            val columnIndexOfItems = getColumnIndexOrThrow(statement, "items")
            val columnIndexOfId = getColumnIndexOrThrow(statement, "id")
            // Rows are added in the order the query steps through them; with no ORDER BY, SQLite
            // decides that order.
            val result = ArrayList<Soundscape>()
            while (statement.step()) {
                result.add(
                    Soundscape(
                        statement.getText(columnIndexOfName),
                        statement.getLong(columnIndexOfColor).toInt(),
                        converters.jsonToSoundScapeItems(statement.getText(columnIndexOfItems)),
                        statement.getLong(columnIndexOfId).toInt(),
                    )
                )
            }
            result
        }
}
