package app.ui.dailywavescape

import app.coroutines.Dispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.runningFold
import kotlin.Unit

/** Jobs launched by [BelmeniaViewModel]; `kind` selects the job. */
class ScheduledActionCoroutine(private val owner: BelmeniaViewModel, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // Waits 1 s before collecting. collect suspends until the flow ends or the scope
                // is cancelled.
                delay(1000L)
                // Each volume reading becomes a low-volume flag (below 30), paired with the flag before it (false at
                // first); only a change reaches the collector.
                val collector = WarningCollector(owner, 0)
                flow<Any?> { owner.audioHelper.flow.collect(Dispatcher(this, 3)) }
                    .runningFold(Pair<Any?, Any?>(false, false)) { previous, low -> Pair(previous.second, low) }
                    .collect(Dispatcher(Dispatcher(collector, 4), 2))
            }
            // Suspends for as long as the tone data flow keeps emitting.
            1 -> owner.belmeniaManager.meter.toneData.collect(WarningCollector(owner, 1))
            3 -> owner.stopSleepSession()
            5 -> owner.stopSleepSession()
            else -> { delay(2000L); owner.setOverlaysVisible(false) }
        }
    }
}
