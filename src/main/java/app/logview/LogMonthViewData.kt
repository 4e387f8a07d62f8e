package app.logview

import com.dorbenor.app.ui.charts.model.ChartDataType
import app.chart2.SleepChartModel
import app.calendar3.MonthData
import app.calendar3.DayEntry

data class LogMonthViewData(
    val monthData: MonthData,
    val calendarData: List<DayEntry>,
    val calendarChartType: ChartDataType,
    // Charts
    val sleepDurationData: SleepChartModel,
    val onsetData: SleepChartModel,
    val awakeDurationData: SleepChartModel,
    val wokeUpData: SleepChartModel,
    val fellAsleepData: SleepChartModel,
    val ratingData: SleepChartModel,
    val renleFenTrendData: RenleFenTrendViewData,
) : RuleSet {
    /**
     * associateBy keeps the last model per dataType, so two charts sharing a type leave only
     * ratingData's side reachable; renleFenTrendData is never included.
     */
    val dataByKey: Map<ChartDataType, SleepChartModel> = listOf(
        sleepDurationData, onsetData, awakeDurationData, wokeUpData, fellAsleepData, ratingData
    ).associateBy(SleepChartModel::dataType)

    override fun getRule(): RenleFenTrendViewData = renleFenTrendData
    override fun getEntries(): Map<ChartDataType, SleepChartModel> = dataByKey
}
