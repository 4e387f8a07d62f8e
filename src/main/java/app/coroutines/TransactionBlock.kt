package app.coroutines

import app.charts.ChartCachingRepository
import com.dorbenor.app.stats.StatsPeriod

/**
 * Suspend block that ResettableCache.computeCached runs, selected by [kind]. Kind 3 (the one the
 * code creates, from LifetimeStatsViewModel) loads the statistics of the period [second] through
 * the grid stats use case of the repository [first]. [completion] is the caller's continuation
 * slot and is always null.
 */
class TransactionBlock(
    private val first: Any?,
    private val second: Any?,
    private val completion: Any?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind) {
        3 -> (first as ChartCachingRepository).getGridStatsUseCase.loadStatsForPeriod(second as StatsPeriod)
        else -> throw IllegalArgumentException("No branch for kind $kind")
    }
}
