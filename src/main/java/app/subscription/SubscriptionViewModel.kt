package app.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.alarm4.PremiumStateManager
import app.events.RenleFenEvent
import app.settings.SleepSoundSource
import events.DismissEvent
import events.SingleLiveEvent

/**
 * Behind SubscriptionExpiredActivity: cancel closes the screen, resubscribe asks the activity to
 * open the upgrade overlay (SubscriptionDefaults), and a return to the screen with premium active
 * again closes it.
 */
class SubscriptionViewModel(
    private val settings: SleepSoundSource,
    private val premiumStateManager: PremiumStateManager
) : ViewModel(), SubscriptionDialogEventHandler, app.flow2.Lifecycle {

    val events = SingleLiveEvent<RenleFenEvent>()

    /** What the activity observes: the events above. */
    val disposables: LiveData<RenleFenEvent> get() = events

    override fun onCancelClicked() = events.setValue(DismissEvent)

    override fun onResubscribeClicked() = events.setValue(SubscriptionDefaults.instance)

    override fun onResume() {
        if (premiumStateManager.isPremium()) events.setValue(DismissEvent)
    }

    override fun onPause() {
    }
}
