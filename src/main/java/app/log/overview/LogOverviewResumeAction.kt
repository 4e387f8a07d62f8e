package app.log.overview

import app.charts.StatsFetchContinuation
import app.dependency.LogOverviewViewModel
import app.dependency.WeekDataWithPosition
import kotlinx.coroutines.CoroutineScope
import sleep.week.SleepWeek
import kotlin.coroutines.Continuation

/**
 * The week log's load on resume (kind 20): the weeks to choose from, from the repository's week
 * chooser cache, with the stored selected week, posted to the view model's subscriptions. The
 * completion is always null: a fresh action starts on each resume.
 */
fun LogOverviewResumeAction(
    viewModel: LogOverviewViewModel,
    completion: Continuation<*>?,
    kind: Int,
): suspend CoroutineScope.() -> Unit = {
    val repository = viewModel.logCachingRepository
    viewModel.subscriptions.k(
        WeekDataWithPosition(
            weekDataList = repository.weekChooser.getOrLoad(StatsFetchContinuation(2, repository)) as List<SleepWeek>,
            selectedPosition = viewModel.logCommonStateRepository.selectedWeekIndex,
        )
    )
}
