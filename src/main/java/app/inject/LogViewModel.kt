/*
 * View model for the log screen that loads month data on each resume and exposes events for the
 * month pager and the two option sheets. Clicks from the data management handler become sends on
 * the matching event.
 */
package app.inject

import androidx.lifecycle.viewModelScope
import app.calendar3.MonthData
import app.charts.ChartCachingRepository
import app.charts.StatsFetchContinuation
import app.flow2.Lifecycle
import app.log.ui.DataManagementEventHandler
import app.log.ui.LogBaseViewModel
import app.log.ui.LogCommonStateRepository
import events.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LogViewModel(
    private val logCachingRepository: ChartCachingRepository,
    private val logCommonStateRepository: LogCommonStateRepository
) : LogBaseViewModel(), Lifecycle, DataManagementEventHandler {
    val monthState = SingleLiveEvent<MonthDataWithPosition>()

    /** The options sheet's rows: LogFragment2 opens the personalisation or the widget reordering sheet. */
    val personalisationEvent = SingleLiveEvent<Unit>()

    val reorderWidgetsEvent = SingleLiveEvent<Unit>()

    override fun onUpdateGoalsClick() = personalisationEvent.send(Unit)

    override fun onReorderWidgetsClick() = reorderWidgetsEvent.send(Unit)

    override fun onResume() {
        // Loading runs on the IO dispatcher inside viewModelScope, so it is cancelled when the
        // model is cleared. The month list comes from the caching repository and the position from
        // the shared state repository.
        viewModelScope.launch(Dispatchers.IO) {
            monthState.k(
                MonthDataWithPosition(
                    monthDataList = logCachingRepository.monthChooser.getOrLoad(
                        StatsFetchContinuation(1, logCachingRepository)
                    ) as List<MonthData>,
                    selectedPosition = logCommonStateRepository.selectedMonthIndex.toInt()
                )
            )
        }
    }

    override fun onPause() {}
}
