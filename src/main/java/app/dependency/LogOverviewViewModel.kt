/*
 * Drives the week log: the two options-sheet clicks send Unit to events that LogOverviewFragment
 * turns into sheets, and each resume launches LogOverviewResumeAction on the IO dispatcher inside
 * viewModelScope.
 */
package app.dependency

import androidx.lifecycle.viewModelScope
import app.charts.ChartCachingRepository
import app.flow2.Lifecycle as ResumePauseObserver
import events.SingleLiveEvent
import app.log.ui.BaseLogViewModel
import app.log.ui.DataManagementEventHandler
import app.log.ui.LogViewModel
import app.log.overview.LogOverviewResumeAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LogOverviewViewModel(
    val logCachingRepository: ChartCachingRepository,
    val logCommonStateRepository: LogViewModel
) : BaseLogViewModel(), ResumePauseObserver, DataManagementEventHandler {

    /**
     * Its values are cast to WeekDataWithPosition by the kind-0 observer.
     */
    val subscriptions = SingleLiveEvent<WeekDataWithPosition>()

    /** The options sheet's rows: LogOverviewFragment opens the personalisation or the widget reordering sheet. */
    val showPersonalisation = SingleLiveEvent<Unit>()

    val showReorderWidgets = SingleLiveEvent<Unit>()

    override fun onUpdateGoalsClick() = showPersonalisation.send(Unit)

    override fun onReorderWidgetsClick() = showReorderWidgets.send(Unit)

    override fun onPause() {}

    override fun onResume() {
        // A new coroutine starts on every resume, and the empty onPause leaves earlier ones
        // running.
        viewModelScope.launch(Dispatchers.IO, block = LogOverviewResumeAction(this, null, 20))
    }
}
