/*
 * Thin wrapper that sends each call to the session-note DAO of the given AppDatabase, fetching
 * that DAO anew on every call.
 */
package app.repository

import app.database.Recording
import com.dorbenor.app.model.database.AppDatabase

public class SnoozeRepository(val appDatabase: AppDatabase) {
    /**
     * Only reads: returns the recordings of session id, and updateMinutes below does the same.
     */
    public suspend fun updateEndTime(id: Long) = appDatabase.sessionNoteDao().getRecordingsForSession(id)

    public suspend fun updateMinutes(id: Long) = appDatabase.sessionNoteDao().getRecordingsForSession(id)

    public suspend fun replaceWindow(session: Recording): Unit =
        appDatabase.sessionNoteDao().deleteAndInsert(session)

    /** The recordings with the reference date [referenceDate], in start order. */
    public suspend fun getRecordingsForReferenceDate(referenceDate: Long) =
        appDatabase.sessionNoteDao().getRecordingsForReferenceDate(referenceDate)
}
