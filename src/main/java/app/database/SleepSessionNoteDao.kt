/*
 * Reads and changes rows of SleepSessionSleepNote, each of which pairs a session id with a note
 * id. Writes run in a transaction and reads run read-only outside one, each through
 * RoomTransactions.performSuspending. Upserts are handed to InterestFetchAction with kind 10, and
 * deletes to SleepSessionNoteMutation.
 */
package app.database

import app.coroutines3.ConnectionHolder
import app.database.dao.MultiTableInsertAdapter
import dbutil.RoomTransactions
import deferred.InterestFetchAction

class SleepSessionNoteDao(val database: ConnectionHolder) {
    val converters = SleepConverters()
    val insertAdapter = MultiTableInsertAdapter(6)

    suspend fun upsertLink(link: SleepSessionSleepNote): Any? =
        RoomTransactions.performSuspending(database, false, true, InterestFetchAction(10, this, link))

    suspend fun delete(sleepSessionId: Long, sleepNoteId: Long) {
        // Kind 1 takes the delete branch, with the session id bound before the note id.
        RoomTransactions.performSuspending(database, false, true, SleepSessionNoteMutation(sleepSessionId, 1, sleepNoteId))
    }

    suspend fun getLinksBySessionIds(sessionIds: Collection<Long>): List<SleepSessionNoteLink> {
        val builder = StringBuilder("SELECT * FROM SleepSessionSleepNote WHERE sleepSessionId IN(")
        // One "?" placeholder per session id
        androidx.room.util.appendPlaceholders(builder, sessionIds.size)
        val sql = builder.append(")").toString()
        return RoomTransactions.performSuspending(database, true, false, SleepSessionQuery(sql, sessionIds, 1)) as List<SleepSessionNoteLink>
    }

}
