/*
 * Pairs a year's chart data with the widgets to show.
 */
package app.dispatch2

import app.logview.LogYearViewData

data class UiState(val widgets: List<*>, val data: LogYearViewData)
