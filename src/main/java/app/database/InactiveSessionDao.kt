package app.database

import app.coroutines3.ConnectionHolder
import androidx.sqlite.SQLiteConnection
import androidx.room.coroutines.createFlow
import dbutil.RoomTransactions
import kotlinx.coroutines.flow.Flow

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

    /** Stores a new session; an id of 0 lets SQLite assign one, which is returned. */
    suspend fun insert(sleepSession: SleepSession): Long =
        RoomTransactions.performSuspending(database, false, true, SessionWriteTask(this, sleepSession, 0)) as Long

    /** Counts the dated sessions rated minRating or better (ratings 1 to 5, 0 is unrated). */
    suspend fun countSessionsWithSleepRating(minRating: Int): Int =
        RoomTransactions.performSuspending(database, true, false) { connection: SQLiteConnection ->
            connection.prepare("SELECT COUNT(*) FROM SleepSession WHERE referenceDate > 0 AND sleepRating >= ?").use {
                it.bindLong(1, minRating.toLong())
                if (it.step()) it.getLong(0).toInt() else 0
            }
        }

    /** The session not yet dated (referenceDate -1), or null. */
    suspend fun getPendingSession(): SleepSession? =
        RoomTransactions.performSuspending(database, true, false, SleepSessionQuery2(this, 1)) as SleepSession?

    suspend fun getSession(sleepSessionId: Long): SleepSession? =
        RoomTransactions.performSuspending(database, true, false) { connection: SQLiteConnection ->
            SleepSessionQuery3(sleepSessionId, this, 0).invoke(connection)
        }

    suspend fun deleteByReferenceDate(referenceDate: Long) {
        RoomTransactions.performSuspending(database, false, true) { connection: SQLiteConnection ->
            connection.prepare("DELETE FROM SleepSession WHERE referenceDate = ?").use {
                it.bindLong(1, referenceDate)
                it.step()
            }
        }
    }

    /** The dated sessions by referenceDate, again after each change to the table. */
    @Suppress("UNCHECKED_CAST")
    fun getSleepSessions(): Flow<List<SleepSession>> =
        createFlow(database, false, arrayOf("SleepSession"), SleepSessionQuery2(this, 2)) as Flow<List<SleepSession>>

    /** The dated session with the highest id, or null. */
    suspend fun getRecentSession(): SleepSession? =
        RoomTransactions.performSuspending(database, true, false, SleepSessionQuery2(this, 0)) as SleepSession?

    suspend fun getSleepSessionById(sleepSessionId: Long): SleepSession? = getSession(sleepSessionId)

    /** The dated sessions whose adjustedYMD lies in fromYmd..toYmd (inclusive), by referenceDate. */
    suspend fun getSamplesInRange(fromYmd: Int, toYmd: Int): List<SleepSession> =
        RoomTransactions.performSuspending(database, true, false, SleepSessionListQuery(
            "SELECT * FROM SleepSession WHERE referenceDate > 0 AND adjustedYMD >= ? AND adjustedYMD <= ? ORDER BY referenceDate",
            fromYmd.toLong(), toYmd.toLong()))

    /** The dated sessions by referenceDate, with the undated running one (referenceDate -1) when includeActive. */
    suspend fun getRecentFilteredSessions(includeActive: Boolean): List<SleepSession> =
        RoomTransactions.performSuspending(database, true, false, SleepSessionListQuery(
            "SELECT * FROM SleepSession WHERE referenceDate > 0 OR (? = 1 AND referenceDate == -1) ORDER BY referenceDate",
            if (includeActive) 1L else 0L))

    suspend fun getSleepSessionsPage(beforeSessionId: Long, includeExcluded: Boolean, limit: Int): List<SleepSession> =
        RoomTransactions.performSuspending(database, true, false) { connection: SQLiteConnection ->
            RecentSessionsQuery(beforeSessionId, includeExcluded, limit, this).invoke(connection)
        }

    /** The sessions with the ids [sessionIds]. */
    suspend fun getByIds(sessionIds: Collection<Long>): List<SleepSession> {
        val builder = StringBuilder("SELECT * FROM SleepSession WHERE sleepSessionId IN(")
        androidx.room.util.appendPlaceholders(builder, sessionIds.size)
        return RoomTransactions.performSuspending(database, true, false,
            SleepSessionListQuery(builder.append(")").toString(), *sessionIds.toLongArray()))
    }

    /** Deletes the sessions with the ids [sessionIds]; returns how many went. */
    suspend fun deleteWhenIdsIn(sessionIds: Collection<Long>): Int =
        deleteRowsOfSessions(database, "SleepSession", sessionIds)

    /** The dated session with the latest reference date before [referenceDate], or null. */
    suspend fun findPreviousSession(referenceDate: Long): SleepSession? =
        RoomTransactions.performSuspending(database, true, false, SleepSessionListQuery(
            "SELECT * FROM SleepSession WHERE referenceDate > 0 AND referenceDate < ? ORDER BY referenceDate DESC LIMIT 1",
            referenceDate)).firstOrNull()

    /** The session with the reference date [referenceDate], or null. */
    suspend fun findByReferenceDate(referenceDate: Long): SleepSession? =
        RoomTransactions.performSuspending(database, true, false, SleepSessionListQuery(
            "SELECT * FROM SleepSession WHERE referenceDate = ? LIMIT 1", referenceDate)).firstOrNull()
}
