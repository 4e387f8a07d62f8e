package adapters

import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector that hands each value on to [downstream] as it is; [kind] names the call site
 * (24: the sleep-aid picker following the alarm state).
 */
class CollectorAdapter(private val downstream: FlowCollector<Any?>, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
