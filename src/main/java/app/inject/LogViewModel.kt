package app.inject

import androidx.lifecycle.viewModelScope
import app.calendar3.MonthData
import app.charts.ChartCachingRepository
import app.charts.StatsFetchContinuation
import app.flow2.Lifecycle
import app.log.ui.LogBaseViewModel
import app.log.ui.LogCommonStateRepository
import events.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LogViewModel(
    private val logCachingRepository: ChartCachingRepository,
    private val logCommonStateRepository: LogCommonStateRepository
) : LogBaseViewModel(), Lifecycle {
    val monthState = SingleLiveEvent<MonthDataWithPosition>()

    /**
     * Each resume starts a fresh load on the IO dispatcher.
     */
    override fun onResume() {
        viewModelScope.launch(Dispatchers.IO) {
            // The stored selected month index is narrowed with toInt before it reaches the pager.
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

    /**
     * Nothing is stopped on pause, so a load already started keeps running.
     */
    override fun onPause() {}
}
