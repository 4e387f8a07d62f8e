package repository

import app.alarm4.PremiumStateManager
import kotlinx.coroutines.flow.FlowCollector

/** Collects the premium flag of [repository]; kind 0 hands each flag on to [downstream]. */
class PremiumStateCollector(
    val downstream: FlowCollector<Any?>,
    val repository: PremiumStateManager,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
