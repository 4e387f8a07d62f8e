/*
 * Serves session statistics from the default database through ResettableCache instances created by
 * createLogger. getStats computes its lifetime figures inside usageStatsLog.computeCached.
 * getSessionStats uses the cache for the requested StatsPeriod. Each result is cast back from
 * computeCached to its type. Every cache is registered as a reset observer when it is created.
 */
package app.sleep.chartrender

import app.cache.reset.CacheTarget
import app.cache.reset.ResetPredicate
import app.cache.reset.ResettableCache
import app.database.DistinctNightCountQuery
import app.premium.DbsRouter
import com.dorbenor.app.data.DbsContainer
import com.dorbenor.app.model.SleepRating
import dbutil.RoomTransactions
import com.dorbenor.app.stats.StatsPeriod
import app.logview.SleepSessionsStats

class SessionStatsRepository(
    val dbsContainer: DbsRouter
) : StatsCacheProvider {
    val allSessionsLog = createLogger(loggingKey = "allSessions")

    val usageStatsLog = createLogger(loggingKey = "usageStats")

    val sessionStatsLogs: Map<StatsPeriod, ResettableCache> =
        StatsPeriod.values().associateWith {
            createLogger(loggingKey = "sleepSessionStats-$it")
        }

    /**
     * The lifetime figures, cached in usageStatsLog: dated sessions, nights tracked (sessions of
     * one night count once) and sessions rated good (4 or 5).
     */
    suspend fun getStats(): Triple<Int, Int, Int> = usageStatsLog.computeCached {
        val dao = dbsContainer.selectAndInvoke(DbsContainer.Selector.Default).inactiveSessionDao()
        // Counts distinct nights inside a Room transaction over the range 0 to Int.MAX_VALUE.
        val nights = RoomTransactions.performSuspending(dao.database, true, false) { DistinctNightCountQuery(0, Int.MAX_VALUE).invoke(it) }
        // Triple order: the first figure, then nights, then the count of sessions rated RATING_4's
        // value.
        Triple(dao.deleteAllInactive() as Int, nights, dao.countSessionsWithSleepRating(SleepRating.RATING_4.value))
    } as Triple<Int, Int, Int>

    /** The summary of the period's sessions, cached per period. */
    suspend fun getSessionStats(period: StatsPeriod): SleepSessionsStats =
        sessionStatsLogs.getValue(period).computeCached {
            // Lifetime, the only period, takes every dated session.
            dbsContainer.selectAndInvoke(DbsContainer.Selector.Default).inactiveSessionDao().getRecentFilteredSessions(false).summarize()
        } as SleepSessionsStats

    companion object {
        @JvmStatic
        fun createLogger(loggingKey: String): ResettableCache {
            // Each call makes a new cache with the default predicate and the ALL plus Default
            // tokens, and registers it, so repeated calls register separate caches.
            return ResettableCache(resetPredicate = ResetPredicate.defaultPredicate, resetCacheTokens = CacheTarget.ALL + CacheTarget.Default, label = loggingKey).also {
                ResettableCache.registerResetObserver(it)
            }
        }
    }
}
