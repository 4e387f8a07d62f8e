/*
 * Groups a sleep chart model, the total session count, the chart data type and the multi-day trend
 * entry into one value.
 */
package app.logview

import app.chart2.SleepChartModel
import com.dorbenor.app.ui.charts.model.ChartDataType
import renlefen.RenleFenTrendsMultiDayEntry

data class RenleFenTrendViewData(
    val chartData: SleepChartModel,
    val totalSessionCount: Int,
    val sleepTrendsDataType: ChartDataType,
    val trendsData: RenleFenTrendsMultiDayEntry
)
