package app.track

import com.dorbenor.app.ui.track.TrackUiState

/**
 * What the track screen's composables report back to TrackViewModel: taps on the phase chart, the
 * score, a stat of the session, the upgrade overlay, and the closing of the bottom sheet.
 */
interface ContentRequest {
    fun onPhaseChartClicked()

    fun onPhaseChartHeaderClicked()

    fun onPhaseChartLegendClicked()

    fun onUpgradeClicked()

    fun onScoreClicked()

    fun onScoreDetailsClicked()

    fun onStatsDetailClicked(item: TrackUiState.StatsDetailItem)

    fun onBottomSheetClose()
}

/** The same interface under the names that the view model and the dispatchers use. */
typealias TrackActions = ContentRequest

typealias TrackScreenContract = ContentRequest
