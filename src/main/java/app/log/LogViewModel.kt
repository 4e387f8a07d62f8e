package app.log

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.log.ui.Trends
import com.dorbenor.app.ui.log.LogPeriod
import events.SingleLiveEvent
import app.log.ui.LogViewModel as LogCommonStateRepository

/**
 * The log screen's view model: the period chosen in its selector, kept in the log screens' shared
 * state, and the page events that LogFragment carries out.
 */
class LogViewModel(
    private val logCommonStateRepository: LogCommonStateRepository
) : ViewModel() {

    /** Period, sessions and premium flags, shared with the week, month and year pages. */
    val sharedState: LiveData<Trends> = logCommonStateRepository.trendsStateFlow

    val pageEvents = SingleLiveEvent<LogPageEvent>()

    fun onPeriodSelected(period: LogPeriod) {
        val periodState = logCommonStateRepository.periodState
        periodState.value = periodState.value!!.copy(period = period)
    }

    fun onUpgradeClicked() {
        pageEvents.send(LogPageEvent.ShowUpgrade)
    }

    /** The log menu's items all open the options of the page shown. */
    fun onMenuItemClicked(itemId: Int) {
        pageEvents.send(LogPageEvent.ShowOptions)
    }

    fun onBackPressed() {
        pageEvents.send(LogPageEvent.Close)
    }
}
