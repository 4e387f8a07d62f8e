package app.logs

import androidx.lifecycle.viewModelScope
import app.charts.ChartCachingRepository
import app.lifecycle.ResumePauseListener
import app.log.ui.BaseLogViewModel
import app.log.ui.LogYearCommonStateRepository
import app.events.RenleFenEvent
import events.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LogViewModel(
    val logCachingRepository: ChartCachingRepository,
    val logCommonStateRepository: LogYearCommonStateRepository,
) : BaseLogViewModel(), ResumePauseListener {

    val navigationEvents = SingleLiveEvent<RenleFenEvent>()
    override fun onResume() {
        // This runs off the main thread, so events go out with postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            logCachingRepository.loadFromCache()
            // Only the first component is forwarded; the second is ignored.
            logCachingRepository.calculated.collect { (events, _) ->
                navigationEvents.postValue(events)
            }
        }
    }

    override fun onPause() {
    }
}
