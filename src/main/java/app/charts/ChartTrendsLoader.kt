package app.charts

import app.calendar3.MonthData
import app.chart2.SleepSessionItem
import app.yearsummary.YearData
import com.dorbenor.app.ui.charts.model.ChartDataType
import sleep.week.SleepWeek

/**
 * Suspend block that ResettableCache.getOrLoad runs for [ChartCachingRepository]: the charts of a
 * week (kind 2, [extra] supplies its sessions), the trends of a year (kind 3) or of a month (any
 * other kind), [extra] being the chart type.
 */
internal class ChartTrendsLoader(
    private val repository: ChartCachingRepository,
    private val data: Any?,
    private val extra: Any?,
    private val kind: Int,
) : suspend () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? = when (kind) {
        2 -> repository.dataForLogWeekUseCase.loadChart(
            data as SleepWeek,
            (extra as () -> Any?).invoke() as List<SleepSessionItem>,
        )

        3 -> repository.dataForLogYearUseCase.buildYearChart(data as YearData, extra as ChartDataType)
        else -> repository.dataForLogMonthUseCase.buildChartData(data as MonthData, extra as ChartDataType)
    }
}
