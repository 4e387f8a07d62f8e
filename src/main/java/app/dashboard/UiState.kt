/*
 * One dashboard state: widget entries of mixed types, the month's view data, and shortcuts into
 * that data.
 */
package app.dashboard

import app.logview.LogMonthViewData

internal data class UiState(
    val widgets: List<*>,
    val viewData: LogMonthViewData,
) {
    val monthData = viewData.monthData
    val dataType = viewData.calendarChartType
    val labels = viewData.calendarData
}
