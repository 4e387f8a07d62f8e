package app.logs

import androidx.lifecycle.viewModelScope
import app.charts.ChartCachingRepository
import app.flow2.Lifecycle as ResumePauseListener
import app.log.ui.BaseLogViewModel
import app.log.ui.DataManagementEventHandler
import app.log.ui.LogYearCommonStateRepository
import app.charts.StatsFetchContinuation
import events.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LogViewModel(
    val logCachingRepository: ChartCachingRepository,
    val logCommonStateRepository: LogYearCommonStateRepository,
) : BaseLogViewModel(), ResumePauseListener, DataManagementEventHandler {

    val navigationEvents = SingleLiveEvent<YearDataWithPosition>()

    /** The options sheet's rows: LogYearFragment opens the personalisation or the widget reordering sheet. */
    val periodState = SingleLiveEvent<Unit>()

    val selectedPeriod = SingleLiveEvent<Unit>()

    override fun onUpdateGoalsClick() = periodState.send(Unit)

    override fun onReorderWidgetsClick() = selectedPeriod.send(Unit)
    override fun onResume() {
        // This runs off the main thread, so events go out with postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            // The years with sessions, and the stored selected year, as the month log does it.
            navigationEvents.postValue(YearDataWithPosition(
                logCachingRepository.yearChooser.getOrLoad(StatsFetchContinuation(3, logCachingRepository)) as List<Any>,
                logCommonStateRepository.selectedYearIndex
            ))
        }
    }

    override fun onPause() {
    }
}
