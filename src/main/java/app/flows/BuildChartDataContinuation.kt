package app.flows

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each value on to [collector] with its number, counted from 0 in [index], as kotlinx.coroutines' withIndex
 * does (ScopedCollector stage 9, which gives each collection a fresh [index]).
 */
class BuildChartDataContinuation(private val index: Ref.IntRef, private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = collector.emit(IndexedValue(index.element++, value))
}
