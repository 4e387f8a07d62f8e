/*
 * Drives a SleepController from a lifecycle-event flow that starts at ON_RESUME and is never
 * changed here, so each derived flow settles at once: dispatcher yields true, settings yields one
 * Unit and createFlow starts nextTick once.
 */
package app.audio.fake

import androidx.lifecycle.Lifecycle
import la.ChartUtils
import app.flow2.SleepController
import org.threeten.bp.LocalDateTime as DateTime
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import org.threeten.bp.temporal.ChronoUnit
import kotlin.math.abs

class TimeTicker : SleepController {
    private val resumeEvents = MutableStateFlow(Lifecycle.Event.ON_RESUME)
    /**
     * This is the reference point for handleEvent; it is built once, so every check compares
     * against the same moment, and a time 3 s away either side gives false.
     */
    private val lastTimestamp = ChartUtils.dateTimeOf(Double.NaN, 0L)
    override val priority = 2

    override val dispatcher: Flow<Boolean> get() {
        return retryScope.map { it == Lifecycle.Event.ON_RESUME }.distinctUntilChanged()
    }

    override val settings: Flow<Unit> get() {
        return dispatcher.filter { it }.map { }
    }

    override val retryScope: Flow<Lifecycle.Event> get() {
        return resumeEvents
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun createFlow(nextTick: (Any?) -> Any?): Flow<DateTime> {
        return retryScope
            .map { it == Lifecycle.Event.ON_RESUME }
            .distinctUntilChanged()
            .filter { it }
            .map { }
            .transformLatest { nextTick.invoke(this) }
    }

    override fun handleEvent(now: DateTime): Boolean {
        return abs(lastTimestamp.until(now, ChronoUnit.SECONDS)) <= 2
    }
}
