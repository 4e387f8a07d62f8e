/*
 * Runs one deferred chart load: it casts the captured repository, week and chart type, calls the
 * captured supplier to get the sleep sessions, and passes all three to the repository's log-week
 * use case. Every caseId takes this same branch.
 */
package app.coroutines

import app.chart2.SleepSessionItem
import app.charts.ChartCachingRepository
import sleep.week.SleepWeek
import com.dorbenor.app.ui.charts.model.ChartDataType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class DataStoreUpdateLambda(
    val caseId: Int,
    val value: Any?,
    val first: Any?,
    val second: Any?,
    val block: Any?
) : suspend () -> Any? {
    public final override suspend operator fun invoke(): Any? = when (caseId) {
        else -> {
            val charts = (value as ChartCachingRepository).dataForLogWeekUseCase
            val week = first as SleepWeek
            val type = second as ChartDataType
            @Suppress("UNCHECKED_CAST")
            val sessions = (block as () -> List<SleepSessionItem>).invoke()
            charts.loadSessionChart(week, type, sessions)
        }
    }
}
