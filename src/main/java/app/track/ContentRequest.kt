package app.track

import app.database.SleepSession
import app.style.SelectionTarget
import com.dorbenor.app.ui.track.TrackUiState

/**
 * What the track screen's composables report back to TrackViewModel: taps on the phase chart, the
 * score, a stat of the session, the upgrade overlay, the closing of the bottom sheet, the debug chart
 * picker, the session in view and the menu button.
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

    /** The debug chart picker's new selection. */
    fun onDebugGridSelectionChanged(selection: SelectionTarget)

    /** A session came into view: its day stats are built. */
    fun onSessionShown(session: SleepSession)

    /** The menu button: the options sheet of the selected session. */
    fun onMenuClicked()

    /** The rating under the stats: the sleep rating sheet of the selected session. */
    fun onSleepRatingClicked()

    /** The page's add-note action: the notes sheet of the selected session. */
    fun onAddNoteClicked()

    /** The page's goal part: the daily goal list (the DailyGoal track event). */
    fun onDailyGoalClicked(dailyGoalId: Long?, sleepSessionId: Long)

    /** The page's dream journal part: the night's journal sheet (the PelleRexList track event). */
    fun onJournalClicked(sleepSessionId: Long)
}

/** The same interface under the names that the view model and the dispatchers use. */
typealias TrackActions = ContentRequest

typealias TrackScreenContract = ContentRequest
