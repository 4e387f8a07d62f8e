package app.logview

import app.chart2.SleepChartModel

/**
 * What the year page of the log reads from its data: the trend chart and the charts by type.
 */
interface ILogYearViewData {
    val renleFenTrendData: RenleFenTrendViewData

    val seriesByKey: Map<Any, SleepChartModel>
}
