/*
 * Pairs the week screen's widget list with its loaded chart view data.
 */
package app.sleep.week

import app.logview.LogWeekViewData

/**
 * Order updates replace only the widgets; each week load replaces the view data.
 */
data class UiState(
    val widgets: List<Any>,
    val viewData: LogWeekViewData,
)
