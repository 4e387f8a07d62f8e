/*
 * Holds one week's data, a top chart with its average-times span, and six more chart models; being
 * a plain class, it compares by identity.
 */
package app.logview

import app.chart2.SleepChartModel
import app.span.Span
import sleep.week.SleepWeek

class LogWeekViewData2(
    val weekData: SleepWeek,
    val topChartData: SleepChartModel,
    val topChartAvgTimesData: Span,
    val sleepDurationData: SleepChartModel,
    val onsetData: SleepChartModel,
    val awakeDurationData: SleepChartModel,
    val wokeUpData: SleepChartModel,
    val fellAsleepData: SleepChartModel,
    val ratingData: SleepChartModel,
)
