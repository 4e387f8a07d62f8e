/*
 * Holds one year's data, a top bar chart with its average-times span, and six more chart models;
 * being a plain class, it compares by identity.
 */
package app.logview

import app.chart2.SleepChartModel
import app.span.Span
import app.yearsummary.YearData

class LogYearChartData(
    val yearData: YearData,
    val topBarChartData: SleepChartModel,
    val topBarChartAvgTimesData: Span,
    val sleepDurationData: SleepChartModel,
    val onsetData: SleepChartModel,
    val awakeDurationData: SleepChartModel,
    val wokeUpData: SleepChartModel,
    val fellAsleepData: SleepChartModel,
    val ratingData: SleepChartModel,
)
