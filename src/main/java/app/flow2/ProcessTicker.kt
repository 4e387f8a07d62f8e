package app.flow2

import androidx.compose.material3.internal.a1_2
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleOwner
import la.ChartUtils
import app.subscription.ComposeLambdaAdapter
import org.threeten.bp.LocalDateTime as DateTime
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import org.threeten.bp.temporal.ChronoUnit
import kotlin.math.abs
import kotlinx.coroutines.delay
import time.Clock2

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
    val events: MutableSharedFlow<Event>
    override val retryScope: SharedFlow<Event>
    /**
     * Builds a new flow wrapper on every access rather than caching one.
     */
    override val dispatcher get() = retryScope.map { it == Event.ON_RESUME }.distinctUntilChanged()

    override val settings get() = dispatcher.filter { it }.map { }

    /**
     * Ticks the time at each resume, then at each time that [nextTick] gives for the last tick, until it gives null
     * (SwitchLambda kind 11: the end of a referral's free period).
     */
    override fun createFlow(nextTick: (Any?) -> Any?): Flow<DateTime> =
        retryScope.map { it == Event.ON_RESUME }.distinctUntilChanged().filter { it }.map { }
            .transformLatest {
                var now = Clock2.now()
                while (true) {
                    emit(now)
                    val next = nextTick(now) as DateTime? ?: break
                    delay(ChronoUnit.MILLIS.between(now, next))
                    now = Clock2.now()
                }
            }

    /** True when [now] lies within two seconds of [lastTime]. */
    override fun handleEvent(now: DateTime) =
        abs(lastTime.until(now, ChronoUnit.SECONDS)) <= 2

    init {
        // One handler serves all six callbacks and tells them apart by the Event argument.
        val onAny: (Event, LifecycleOwner) -> Unit = ComposeLambdaAdapter(this, 2)::invoke
        val processLifecycleObserver = LifecycleCallbacks(onAny, onAny, onAny, onAny, onAny, onAny)
        // Replays the latest event; starts with ON_ANY so collectors get a value right away.
        events = MutableSharedFlow<Event>(1, 3, BufferOverflow.DROP_OLDEST).also {
            it.tryEmit(Event.ON_ANY)
        }
        retryScope = events.asSharedFlow()
        // Registered last, after events and retryScope are assigned, so a callback arriving during
        // registration never finds them unset.
        processLifecycleOwner.lifecycle.addObserver(processLifecycleObserver)
    }
}
