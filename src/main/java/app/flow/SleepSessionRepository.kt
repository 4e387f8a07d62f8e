/*
 * Reads and writes sleep sessions through the inactive session DAO of whichever database the
 * router picks for a selector. Most reads go through loadFromContainer. getSleepSessionById,
 * saveSession and deleteSession use invokeIfReal, which can return null; in that case the lookup
 * throws and the writes do nothing. Selectors differ per method, so list and single lookups may
 * read different databases.
 */
package app.flow

import app.database.SleepSession
import app.premium.DbsRouter
import com.dorbenor.app.data.DbsContainer
import kotlinx.coroutines.flow.Flow
import kotlin.ranges.IntRange

class SleepSessionRepository(private val dbsContainer: DbsRouter) {

    suspend fun getSessions(): Flow<List<SleepSession>> {
        return loadFromContainer(DbsContainer.Selector.Real).getSleepSessions()
    }

    suspend fun getRealSession(): SleepSession? {
        return loadFromContainer(DbsContainer.Selector.Real).getRecentSession()
    }

    /**
     * Throws IllegalArgumentException both when invokeIfReal gives null and when the DAO finds no
     * session with this id.
     */
    suspend fun getSleepSessionById(sleepSessionId: Long): SleepSession {
        return dbsContainer.invokeIfReal(DbsContainer.Selector.Default)
            ?.inactiveSessionDao()?.getSleepSessionById(sleepSessionId)
            ?: throw IllegalArgumentException("Null SleepSession for sleepSessionId:$sleepSessionId")
    }

    /**
     * Both ends of the range are passed as they are, so 3..7 sends 3 and 7, and an empty range
     * such as 5..2 still sends 5 and 2.
     */
    suspend fun getSamplesInRange(intRange: IntRange): List<SleepSession> {
        return loadFromContainer(DbsContainer.Selector.Default)
            .getSamplesInRange(intRange.first, intRange.last)
    }

    /**
     * This runs the same query as getFilteredSessions(false), but on the database chosen by
     * DemoOrIfFreeElseReal rather than Default.
     */
    suspend fun getLatestSession(): List<SleepSession> {
        return loadFromContainer(DbsContainer.Selector.DemoOrIfFreeElseReal).getRecentFilteredSessions(false)
    }

    suspend fun getSessionsPage(beforeSessionId: Long, includeExcluded: Boolean, limit: Int): List<SleepSession> {
        return loadFromContainer(DbsContainer.Selector.DemoOrIfFreeElseReal)
            .getSleepSessionsPage(beforeSessionId, includeExcluded, limit)
    }

    suspend fun getFilteredSessions(includeActive: Boolean): List<SleepSession> {
        return loadFromContainer(DbsContainer.Selector.Default).getRecentFilteredSessions(includeActive)
    }

    suspend fun getSessionOrThrow(sessionId: Long): SleepSession {
        return loadFromContainer(DbsContainer.Selector.Default).getSleepSessionById(sessionId)
            ?: throw IllegalArgumentException("Null session, sleepSessionId:$sessionId ")
    }

    /**
     * Any caller can use this to reach the DAO for a chosen selector directly.
     */
    suspend fun loadFromContainer(selector: DbsContainer.Selector) =
        dbsContainer.selectAndInvoke(selector).inactiveSessionDao()

    /**
     * If invokeIfReal gives null, the update is skipped with no error, so the caller cannot tell
     * whether the session was saved.
     */
    suspend fun saveSession(session: SleepSession) {
        dbsContainer.invokeIfReal(DbsContainer.Selector.Default)
            ?.inactiveSessionDao()
            ?.updateSleepSession(session)
    }

    /**
     * The single session id is wrapped in a list for the batch delete. If invokeIfReal gives null,
     * nothing is deleted.
     */
    suspend fun deleteSession(session: SleepSession) {
        dbsContainer.invokeIfReal(DbsContainer.Selector.Default)
            ?.inactiveSessionDao()
            ?.deleteWhenIdsIn(listOf(session.sleepSessionId))
    }
}
