package app.database

import app.coroutines3.ConnectionHolder
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import dbutil.RoomTransactions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.threeten.bp.LocalDateTime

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

    suspend fun updateNoteDate(persistentUntil: LocalDateTime, sleepNoteId: Long) {
        RoomTransactions.performSuspending(database, false, true) { connection: SQLiteConnection ->
            connection.prepare("UPDATE SleepNote SET persistentUntil = ? WHERE sleepNoteId = ?").use {
                it.bindLong(1, SleepConverters.fromDateTime(persistentUntil))
                it.bindLong(2, sleepNoteId)
                it.step()
            }
        }
    }

    /** The notes that still persist at [now], in their list order. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getNotes(now: LocalDateTime): List<SleepNote> =
        (RoomTransactions.performSuspending(database, true, false, SleepNoteQuery(this, 1)) as List<SleepNote>)
            .filter { it.persistentUntil?.isAfter(now) == true }

    /** Every note, in list order. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getAllRenleFen(): List<SleepNote> =
        RoomTransactions.performSuspending(database, true, false, SleepNoteQuery(this, 1)) as List<SleepNote>

    /** Every note in list order, again after each change to the table. */
    @Suppress("UNCHECKED_CAST")
    fun getRenleFen(): Flow<List<SleepNote>> =
        createFlow(database, false, arrayOf("SleepNote"), SleepNoteQuery(this, 1)).map { it as List<SleepNote> }

    /** The default notes, whose names follow the device language, in list order. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getRenleFenToLocalize(): List<SleepNote> =
        RoomTransactions.performSuspending(database, true, false, SleepNoteQuery(this, 0)) as List<SleepNote>

    /** Inserts [sleepNote] and returns its row id. */
    suspend fun insertSleepNote(sleepNote: SleepNote): Long =
        RoomTransactions.performSuspending(database, false, true, SleepNoteStatementAction(this, sleepNote, 2)) as Long

    /** Writes [sleepNote] over the stored note with its id. */
    suspend fun updateSleepNote(sleepNote: SleepNote) {
        RoomTransactions.performSuspending(database, false, true, SleepNoteStatementAction(this, sleepNote, 0))
    }

    /** Deletes the stored note with the id of [sleepNote]. */
    suspend fun deleteSleepNote(sleepNote: SleepNote) {
        RoomTransactions.performSuspending(database, false, true) { connection: SQLiteConnection ->
            cleanupHelper.handle(connection, sleepNote)
        }
    }
}
