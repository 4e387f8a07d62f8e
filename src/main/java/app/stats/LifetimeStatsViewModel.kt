/*
 * Loads lifetime and per-period session statistics from ChartCachingRepository and publishes them
 * through UiStateHolder. Construction launches loadLifetimeStats on Dispatchers.Default in
 * viewModelScope, then logs the screen view without waiting for the load. loadPeriodStats keeps
 * one ResettableCache per period in repository.lifetimeCharts and fills periodStatsState from it.
 */
package app.stats

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics2.AnalyticsTracker
import app.cache.reset.CacheTarget
import app.cache.reset.ResettableCache
import app.charts.ChartCachingRepository
import app.charts.StatsFetchContinuation
import app.coroutines.TransactionBlock
import app.state.UiStateHolder
import app.stats.model.PeriodStats
import app.stats.model.SessionStatsAggregate
import com.dorbenor.app.stats.StatsPeriod
import events.SingleLiveEvent
import app.holder.h1_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LifetimeStatsViewModel(
    private val repository: ChartCachingRepository,
    analytics: AnalyticsTracker
) : ViewModel(), LifetimeStatsActions {
    val stateHolder = UiStateHolder(13)
    val cache = SingleLiveEvent<Any>()

    init {
        viewModelScope.launch(Dispatchers.Default) { loadLifetimeStats() }
        analytics.logScreenView("lifetime_stats")
    }

    suspend fun loadLifetimeStats() {
        val sessionStatsDatabaseApi = repository.lifetimeStats
        val result = sessionStatsDatabaseApi.computeCached(StatsFetchContinuation(0, repository)) as SessionStatsAggregate
        (stateHolder.lifetimeStatsState as h1_2<SessionStatsAggregate?>).value = result
    }

    /**
     * The requested period is published before its stats are fetched, so periodState can show a
     * period while periodStatsState still holds the previous result.
     */
    suspend fun loadPeriodStats(period: StatsPeriod) {
        (stateHolder.periodState as h1_2<StatsPeriod?>).value = period
        val lifetimeCharts = repository.lifetimeCharts
        var cacheEntry = lifetimeCharts[period]

        // One cache entry per period, created on first request
        if (cacheEntry == null) {
            // The entry name joins the prefix with the period's string form, and CacheTarget.ALL
            // is passed for every period.
            cacheEntry = repository.createResource("SessionProfileStats:" + period, CacheTarget.ALL)
            lifetimeCharts.put(period, cacheEntry)
        }

        val result = (cacheEntry as ResettableCache).computeCached(TransactionBlock(repository, period, null, 3)) as PeriodStats
        (stateHolder.periodStatsState as h1_2<PeriodStats?>).value = result
    }

}
