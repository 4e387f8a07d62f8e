package analytics2

import android.os.Bundle
import app.gesture.UiActionLambda
import com.dorbenor.app.analytics.AnalyticsEvents.PurchaseEvent
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import time.Clock2

/**
 * The body that AnalyticsTracker.logPurchase launches. A Start marks the time in the tracker's
 * lastEventTime; a later event sends the whole seconds since then as its visible duration
 * (UiActionLambda kind 11 fills the bundle).
 */
class PurchaseLifecycleCoroutine(
    val event: PurchaseEvent,
    val tracker: AnalyticsTracker,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val visibleDuration = Ref.ObjectRef<String?>()
        val now = Clock2.currentTimeMillis()
        if (event == PurchaseEvent.Start) {
            tracker.lastEventTime = now
        } else if (tracker.lastEventTime > 0L) {
            visibleDuration.element = ((now - tracker.lastEventTime) / 1000).toString()
        }
        @Suppress("UNCHECKED_CAST")
        tracker.firebase.logEvent("purchase", UiActionLambda(11, event, visibleDuration) as (Bundle) -> Unit)
    }
}
