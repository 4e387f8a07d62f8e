/*
 * Keeps the success type in Compose state for the screen to read, and turns the continue tap into
 * a one-shot dismiss event. The activity observes that event through disposables.
 */
package app.subscription

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import analytics2.AnalyticsTracker
import app.events.RenleFenEvent
import app.paywall.SuccessEventHandler
import com.dorbenor.app.ui.subscription.SuccessType
import events.DismissEvent
import events.SingleLiveEvent

/** Behind SubscriptionSuccessActivity: shows the success of [successType]; continue closes it. */
class SuccessViewModel(
    successType: SuccessType,
    private val analytics: AnalyticsTracker
) : ViewModel(), SuccessEventHandler {

    /**
     * This is seeded with the constructor's type, so composables that read it recompose when a new
     * value is set.
     */
    @JvmField
    val successState: MutableState<SuccessType> = mutableStateOf(successType)

    val events = SingleLiveEvent<RenleFenEvent>()

    /** What the activity observes: the events above. */
    val disposables: LiveData<RenleFenEvent> get() = events

    /**
     * Each tap sets DismissEvent again on the single-event LiveData.
     */
    override fun onContinueClicked() = events.setValue(DismissEvent)
}
