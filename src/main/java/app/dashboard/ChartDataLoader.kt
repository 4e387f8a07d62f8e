/*
 * Two loaders that fetch dashboard data for the view model's current month and write it into its
 * chart data state through transformValue. One swaps the trend-data widget entries for fresh
 * trends of a chart type. The other stores the calendar type, then puts the month's weeks and that
 * type into the view data. Both throw from requireNotNull if monthData is unset.
 */
package app.dashboard

import app.logview.RenleFenTrendViewData
import app.util4.transformValue
import com.dorbenor.app.ui.charts.model.ChartDataType

class YearChartDataFlowLoader(
    private val viewModel: DashboardViewModel,
    private val chartDataType: ChartDataType,
) {
    suspend fun run() {
        val trendsData = viewModel.chartCachingRepository.getRenleFenTrendsData(
            requireNotNull(viewModel.monthData),
            chartDataType
        )

        viewModel.mutableChartData.transformValue {
            // Every RenleFenTrendViewData entry is swapped for the fresh data. Other widgets
            // keep their place and value.
            it.copy(widgets = it.widgets.map { widget ->
                if (widget is RenleFenTrendViewData) trendsData else widget
            })
        }
    }
}

class YearChartDataLoader(
    private val viewModel: DashboardViewModel,
    private val chartDataType: ChartDataType,
) {

    suspend fun run() {
        viewModel.apply {
            // Saved before the load, so the choice is kept even if loading the weeks throws.
            settings2.calendarChartTypeId = chartDataType.id

            val currentMonth = requireNotNull(monthData)
            val weeks = chartCachingRepository.getMonthWeeks(currentMonth, chartDataType)

            mutableChartData.transformValue {
                it.copy(viewData = it.viewData.copy(calendarData = weeks, calendarChartType = chartDataType))
            }
        }
    }

}
