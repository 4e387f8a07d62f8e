package app.flow2

import androidx.compose.material3.internal.a1_2
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleOwner
import la.ChartUtils
import app.dispatch2.SwitchLambda
import app.subscription.ComposeLambdaAdapter
import org.threeten.bp.LocalDateTime as DateTime
import app.transform.TransformedFlow
import app.wrap.WrappedFlow
import kotlinx.coroutines.channels.BufferOverflow
import ls.a
import ls.c1_2
import ls.m
import ls.v
import ms.j_2
import org.threeten.bp.temporal.ChronoUnit
import sessions.SessionSyncLambda
import kotlin.math.abs

/**
 * Mirrors the process lifecycle into a replaying shared flow and derives tick flows from it.
 */
class ProcessTicker(
    processLifecycleOwner: LifecycleOwner,
    val capacitySource: a1_2
) : SleepController {
    var lastTime: DateTime =
        ChartUtils.dateTimeOf(Double.NaN, 0L)
    /**
     * Read once at construction; later values from capacitySource reach priority only if it is
     * reassigned.
     */
    override var priority: Int = (capacitySource.get() as Number).toInt()
    val events: c1_2
    override val retryScope: ls.j_2
    /**
     * Builds a new flow wrapper on every access rather than caching one.
     */
    override val dispatcher get() = TransformedFlow(retryScope, 12).m()

    override val settings get() = WrappedFlow(TransformedFlow(dispatcher, 10), 9)

    override fun request(nextTick: SwitchLambda): j_2 =
        WrappedFlow(TransformedFlow(TransformedFlow(retryScope, 13).m(), 11), 10)
            .v(SessionSyncLambda(null, nextTick, 4))

    /** True when [now] lies within two seconds of [lastTime]. */
    override fun handleEvent(now: DateTime) =
        abs(lastTime.until(now, ChronoUnit.SECONDS)) <= 2

    init {
        // One handler serves all six callbacks and tells them apart by the Event argument.
        val onAny = ComposeLambdaAdapter(this, 2)
        val processLifecycleObserver = LifecycleCallbacks(onAny, onAny, onAny, onAny, onAny, onAny)
        // Replays the latest event; starts with ON_ANY so collectors get a value right away.
        events = a(1, 3, BufferOverflow.DROP_OLDEST).also {
            it.b(Event.ON_ANY)
        }
        retryScope = events.m()
        // Registered last, after events and retryScope are assigned, so a callback arriving during
        // registration never finds them unset.
        processLifecycleOwner.lifecycle.a(processLifecycleObserver)
    }
}
