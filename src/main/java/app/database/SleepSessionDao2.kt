/*
 * Reads and writes dream journal rows of the PelleRex table with hand-written SQL on the shared
 * ConnectionHolder. Suspending calls go through RoomTransactions.performSuspending: reads run
 * read-only outside a transaction, and writes run inside one. The observe methods use Room's
 * createFlow, which reruns the query whenever the PelleRex table changes. Every row is mapped by
 * readPelleRex, reached either directly or through findById.
 */
package app.database

import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.coroutines3.ConnectionHolder
import app.database.dao.MultiTableInsertAdapter
import dbutil.RoomTransactions
import kotlinx.coroutines.flow.Flow

class SleepSessionDao2(val database: ConnectionHolder) {
    val statementCache = MultiTableInsertAdapter(4)


    /** The dream journal entries of the session [sleepSessionId], again after each change to the table. */
    fun observeEntries(sleepSessionId: Long): Flow<List<PelleRex>> =
        createFlow(database, false, arrayOf("PelleRex")) { connection: SQLiteConnection ->
            connection.prepare("SELECT * FROM PelleRex WHERE sleepSessionId = ? ORDER BY id").use {
                it.bindLong(1, sleepSessionId)
                val entries = ArrayList<PelleRex>()
                // Rows arrive in id order, and a session without entries yields an empty list, not
                // null.
                while (it.step()) entries.add(readPelleRex(it))
                entries
            }
        }

    /** The entry with [id] (null while there is none), again after each change to the table. */
    fun observeById(id: Long): Flow<PelleRex?> =
        createFlow(database, false, arrayOf("PelleRex")) { connection: SQLiteConnection -> findById(connection, id) }

    /** The entry with [id], or null. */
    suspend fun getById(id: Long): PelleRex? =
        RoomTransactions.performSuspending(database, true, false) { connection: SQLiteConnection -> findById(connection, id) }

    /** Moves the entries of the session [fromSessionId] to the session [toSessionId]. */
    suspend fun reassignEntries(toSessionId: Long, fromSessionId: Long) {
        // The target comes first: reassignEntries(7, 3) moves every entry of session 3 to session
        // 7.
        RoomTransactions.performSuspending(database, false, true) { connection: SQLiteConnection ->
            connection.prepare("UPDATE PelleRex SET sleepSessionId = ? WHERE sleepSessionId = ?").use {
                it.bindLong(1, toSessionId)
                it.bindLong(2, fromSessionId)
                it.step()
            }
        }
    }

    /** Writes [entry]: a new row when its id is 0, else the row with its id is replaced. */
    suspend fun save(entry: PelleRex) {
        RoomTransactions.performSuspending(database, false, true) { connection: SQLiteConnection ->
            val sql = if (entry.id == 0L) "INSERT INTO PelleRex (text, date, dreamTypesBitMap, sleepSessionId) VALUES (?, ?, ?, ?)"
            else "INSERT OR REPLACE INTO PelleRex (text, date, dreamTypesBitMap, sleepSessionId, id) VALUES (?, ?, ?, ?, ?)"
            connection.prepare(sql).use {
                it.bindText(1, entry.text)
                it.bindText(2, entry.date)
                it.bindLong(3, entry.dreamTypesBitMap.toLong())
                it.bindLong(4, entry.sleepSessionId)
                // Only the replacing statement has a fifth placeholder, so the id is bound only
                // when it is nonzero.
                if (entry.id != 0L) it.bindLong(5, entry.id)
                it.step()
            }
        }
    }

    /**
     * Shared by observeById and getById, so both map a row the same way.
     */
    private fun findById(connection: SQLiteConnection, id: Long): PelleRex? =
        connection.prepare("SELECT * FROM PelleRex WHERE id = ?").use {
            it.bindLong(1, id)
            // step returns false when no row has this id, which gives null.
            if (it.step()) readPelleRex(it) else null
        }

    private fun readPelleRex(statement: SQLiteStatement): PelleRex {
        // SELECT * leaves column order to the table definition, so each index is looked up by
        // name, once for every row read.
        val names = (0 until statement.getColumnCount()).map { statement.getColumnName(it) }
        return PelleRex(
            text = statement.getText(names.indexOf("text")),
            date = statement.getText(names.indexOf("date")),
            dreamTypesBitMap = statement.getLong(names.indexOf("dreamTypesBitMap")).toInt(),
            id = statement.getLong(names.indexOf("id")),
            sleepSessionId = statement.getLong(names.indexOf("sleepSessionId")),
        )
    }
}
