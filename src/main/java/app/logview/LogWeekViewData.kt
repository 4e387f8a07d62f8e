/*
 * Carries one week's sleep data and chart models, exposing the six metric charts keyed by chart
 * data type and the trend data through RuleSet.
 */
package app.logview

import com.dorbenor.app.ui.charts.model.ChartDataType
import sleep.week.SleepWeek
import app.span.Span
import app.chart2.SleepChartModel

data class LogWeekViewData(
    val weekData: SleepWeek,
    val topChartData: SleepChartModel,
    val topChartAvgTimesData: Span,
    val sleepDurationData: SleepChartModel,
    val onsetData: SleepChartModel,
    val awakeDurationData: SleepChartModel,
    val wokeUpData: SleepChartModel,
    val fellAsleepData: SleepChartModel,
    val ratingData: SleepChartModel,
    val renleFenTrendData: RenleFenTrendViewData,
) : RuleSet {
    /**
     * associateBy keeps the last model per dataType, so charts sharing a type leave only the later
     * one; the top chart and trend data are left out.
     */
    val dataByKey: Map<ChartDataType, SleepChartModel> = listOf(
        sleepDurationData, onsetData, awakeDurationData, wokeUpData, fellAsleepData, ratingData
    ).associateBy { it.dataType }

    override fun getRule(): RenleFenTrendViewData = renleFenTrendData
    override fun getEntries(): Map<ChartDataType, SleepChartModel> = dataByKey
}
