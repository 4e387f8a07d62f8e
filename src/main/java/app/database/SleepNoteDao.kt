package app.database

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import dbutil.RoomTransactions

class SleepNoteDao(val database: RoomDatabase) {
    val converters = SleepConverters()
    val insertAdapter = SleepEntityInsertAdapter(this, 1)
    /**
     * Kind 0 issues DELETE on `Recording` by `id`; kind 1 in the shared adapters covers sleep
     * notes.
     */
    val deleteAdapter = EntityDeletionAdapter(0)
    val updateAdapter = MultiEntityUpdateAdapter(this, 1)

    /** The recordings of one sleep session, in start order. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getRecordingsForSession(sleepSessionId: Long): List<Recording> =
        RoomTransactions.performSuspending(database, true, false, RecordingQuery(sleepSessionId, this, 1)) as List<Recording>

    /** Writes [recording] over any stored recording with its id. */
    suspend fun deleteAndInsert(recording: Recording) {
        RoomTransactions.performSuspending(database, false, true) { connection: SQLiteConnection ->
            insertAdapter.insert(connection, recording)
        }
    }

    /** Deletes the recordings of the sessions [sessionIds]. */
    suspend fun deleteBySessionIds(sessionIds: Collection<Long>): Int =
        deleteRowsOfSessions(database, "Recording", sessionIds)

    /** The recordings with the reference date [referenceDate], in start order. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getRecordingsForReferenceDate(referenceDate: Long): List<Recording> =
        RoomTransactions.performSuspending(database, true, false, RecordingQuery(referenceDate, this, 0)) as List<Recording>
}
