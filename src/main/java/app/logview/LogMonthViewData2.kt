/*
 * Bundles one month's calendar data with six chart models; being a plain class, it compares by
 * identity.
 */
package app.logview

import app.calendar3.MonthData
import app.chart2.SleepChartModel

class LogMonthViewData2(
    val monthData: MonthData,
    val sleepDurationData: SleepChartModel,
    val onsetData: SleepChartModel,
    val awakeDurationData: SleepChartModel,
    val wokeUpData: SleepChartModel,
    val fellAsleepData: SleepChartModel,
    val ratingData: SleepChartModel,
)
