package analytics2

import android.os.Bundle
import com.dorbenor.app.analytics.AnalyticsEvents.PurchaseEvent
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import time.Clock2

/**
 * The body that AnalyticsTracker.logPurchase launches. A Start marks the time in the tracker's
 * lastEventTime; a later event sends the whole seconds since then as its visible duration.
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
        tracker.firebase.logEvent("purchase") { bundle: Bundle ->
            bundle.putString("purchase_action", event.value)
            visibleDuration.element?.let { bundle.putString("purchase_visible_duration_sec", it) }
        }
    }
}
