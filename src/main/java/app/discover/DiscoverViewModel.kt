package app.discover

import analytics2.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alarm4.PremiumStateManager
import app.concurrency.CoroutineLauncher
import app.core.SleepStateProvider
import com.dorbenor.app.ui.discover.DiscoverItem
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import events.SingleLiveEvent

class DiscoverViewModel(
    val premiumSource: PremiumStateManager,
    analytics: AnalyticsTracker,
    val discoverCards: SleepStateProvider,
    val onDiscoverCardClick: DiscoverActions
) : ViewModel(), BarState {

    val state: DiscoverState = DiscoverState(0)

    val events: SingleLiveEvent<Any> = SingleLiveEvent()

    init {
        // Runs in viewModelScope, so the task is cancelled when this view model is cleared.
        // The discover cards are collected into the state (DiscoverCollector with value 0), each in
        // the holder that the screen's list items read (ItemContentLambda kind 0).
        viewModelScope.launch { discoverCards.observeSleepState().map { items -> items.map(::DiscoverItemHolder) }.collect(DiscoverCollector(this@DiscoverViewModel, 0)) }
        // Tracked once per view model instance, not again when the fragment view is recreated.
        analytics.trackScreen("discover")
    }

    override fun onItemClick(item: DiscoverItem) {
        // DiscoverActions works out what the tapped card leads to; the screen handles the event.
        viewModelScope.launch { events.send(onDiscoverCardClick.handleItemTap(item)) }
    }

    override fun onBackButtonClicked() {
        events.send(DiscoverClose)
    }
}
