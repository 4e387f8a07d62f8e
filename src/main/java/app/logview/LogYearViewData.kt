/*
 * Holds a year's chart models plus renleFenTrendData, and exposes the six lower models as a map
 * keyed by dataType through the ILogYearViewData and RuleSet overrides.
 */
package app.logview

import app.chart2.SleepChartModel
import app.span.Span
import app.yearsummary.YearData

data class LogYearViewData(
    val yearData: YearData,
    val topBarChartData: SleepChartModel,
    val topBarChartAvgTimesData: Span,
    val sleepDurationData: SleepChartModel,
    val onsetData: SleepChartModel,
    val awakeDurationData: SleepChartModel,
    val wokeUpData: SleepChartModel,
    val fellAsleepData: SleepChartModel,
    val ratingData: SleepChartModel,
    override val renleFenTrendData: RenleFenTrendViewData,
) : ILogYearViewData, RuleSet {

    /**
     * Built once per instance in the listed order; associateBy keeps the last model for a repeated
     * dataType, so if onsetData and ratingData shared a key only ratingData would remain.
     */
    override val seriesByKey: Map<Any, SleepChartModel> =
        listOf(sleepDurationData, onsetData, awakeDurationData, wokeUpData, fellAsleepData, ratingData)
            .associateBy { it.dataType }

    override fun getRule(): RenleFenTrendViewData = renleFenTrendData
    override fun getEntries(): Map<Any, SleepChartModel> = seriesByKey
}
