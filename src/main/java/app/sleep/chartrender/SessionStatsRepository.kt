package app.sleep.chartrender

import app.cache.reset.CacheTarget
import app.cache.reset.ResetPredicate
import app.cache.reset.ResettableCache
import app.premium.DbsRouter
import com.dorbenor.app.stats.StatsPeriod

class SessionStatsRepository(
    val dbsContainer: DbsRouter
) : StatsCacheProvider {
    val allSessionsLog = createLogger(loggingKey = "allSessions")

    val usageStatsLog = createLogger(loggingKey = "usageStats")

    /**
     * One cache per StatsPeriod, keyed "sleepSessionStats-<period>", so a new period gets its own
     * cache with no further code.
     */
    val sessionStatsLogs: Map<StatsPeriod, ResettableCache> =
        StatsPeriod.values().associateWith {
            createLogger(loggingKey = "sleepSessionStats-$it")
        }

    companion object {
        @JvmStatic
        fun createLogger(loggingKey: String): ResettableCache {
            return ResettableCache(predicate = ResetPredicate.defaultPredicate, cacheTarget = CacheTarget.Default, loggingKey = loggingKey).also {
                // Each cache is registered as a reset observer before it is returned, so every
                // cache built here takes part in resets.
                ResettableCache.registerResetObserver(it)
            }
        }
    }
}
