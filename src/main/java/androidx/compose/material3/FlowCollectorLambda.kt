package androidx.compose.material3

import app.core.PickedMorningDetails
import app.logview.MorningDetailFact
import app.logview.MorningDetailGoal
import app.logview.Wisdom
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector that a flow hands to its store, one kind per creator. Kind 3 (CollectorSession): each set of favourite
 * ids goes on downstream with the session's goal, fact and wisdom.
 */
class FlowCollectorLambda(
    val kind: Int,
    val downstream: FlowCollector<Any?>,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            3 -> downstream.emit(
                PickedMorningDetails(value as Set<String>, first as MorningDetailGoal?, second as MorningDetailFact?, third as Wisdom?)
            )
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
