package app.sleep.week

import app.logview.RenleFenTrendViewData

/**
 * Returns a copy of the state whose view data carries the given sleep notes trend.
 */
fun UiState.withRenleFenTrend(renleFenTrendData: RenleFenTrendViewData): UiState =
    copy(viewData = viewData.copy(renleFenTrendData = renleFenTrendData))
