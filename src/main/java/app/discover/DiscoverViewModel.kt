package app.discover

import analytics2.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alarm4.PremiumStateManager
import app.concurrency.CoroutineLauncher
import app.core.SleepStateProvider
import app.dorbenor.tasks.SuspendTaskRunner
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
        CoroutineLauncher.launch(viewModelScope, null, SuspendTaskRunner(this, null, 13), 3)
        // Tracked once per view model instance, not again when the fragment view is recreated.
        analytics.trackScreen("discover")
    }
}
