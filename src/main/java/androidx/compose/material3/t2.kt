package androidx.compose.material3

import analytics2.AnalyticsTracker
import app.chartmodel.SleepSegment
import app.sleep3.NightTimeServiceUseCase
import com.dorbenor.app.analytics.AnalyticsEvents.SessionTracking.SleepSessionEvent
import kotlin.coroutines.Continuation
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine body that the tree's files launch under this short name; the constructor picks the
 * role by kind. Kind 0 (AnalyticsTracker.logSleepSession) logs "sleep_session" with the event as
 * action, the duration in whole seconds when one is given, and the issue reasons collected so far.
 * Kind 1 (NightTimeServiceMessageHandler) adds a new segment to the night's recording.
 */
class t2(
    @JvmField val kind: Int,
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : suspend (CoroutineScope) -> Unit {

    constructor(tracker: AnalyticsTracker, event: SleepSessionEvent, duration: Duration?, continuation: Continuation<*>?) :
        this(0, tracker, event, duration)

    constructor(continuation: Continuation<*>?, useCase: NightTimeServiceUseCase, segment: SleepSegment) :
        this(1, useCase, segment, null)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) return (a as NightTimeServiceUseCase).addSleepSegment(b as SleepSegment)
        val tracker = a as AnalyticsTracker
        val duration = c as Duration?
        tracker.firebase.logEvent("sleep_session") { bundle ->
            bundle.putString("action", b.toString())
            if (duration != null) {
                bundle.putInt("duration", (duration.inWholeMilliseconds / 1000.0).roundToInt())
            }
            if (tracker.issueReasons.isNotEmpty()) {
                bundle.putString("issue_reasons", tracker.issueReasons.joinToString(","))
            }
        }
    }
}
