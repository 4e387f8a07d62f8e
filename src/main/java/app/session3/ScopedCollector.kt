/*
 * Lets one flow source be collected through one of several adapter collectors. Each collect call
 * wraps the caller's collector according to stage and hands the wrapper to delegate, so items
 * reach the caller only through that adapter.
 */
package app.session3

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow as FlowSource

/**
 * Collects [delegate] through the collector variant selected by [stage].
 */
class ScopedCollector(
    val delegate: FlowSource<Any?>,
    val stage: Int
) : FlowSource<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Stages 0–8 and 10–13 use Dispatcher, stage 9 uses BuildChartDataContinuation and stages
        // 14–18 use BranchingCollector. Any other value, negatives included, takes the else branch
        // with code 12.
        when (this.stage) {
            0 -> this.delegate.collect(app.coroutines.Dispatcher(collector, 6))
            1 -> this.delegate.collect(app.coroutines.Dispatcher(collector, 7))
            2 -> this.delegate.collect(app.coroutines.Dispatcher(collector, 14))
            3 -> this.delegate.collect(app.coroutines.Dispatcher(collector, 17))
            4 -> this.delegate.collect(app.coroutines.Dispatcher(collector, 19))
            5 -> this.delegate.collect(app.coroutines.Dispatcher(collector, 20))
            6 -> this.delegate.collect(app.coroutines.Dispatcher(collector, 21))
            7 -> this.delegate.collect(app.coroutines.Dispatcher(collector, 22))
            8 -> this.delegate.collect(app.coroutines.Dispatcher(collector, 24))
            // A new IntRef, starting at 0, is made for each collect call, so its value is never
            // shared between collections.
            9 -> this.delegate.collect(app.flows.BuildChartDataContinuation(kotlin.jvm.internal.Ref.IntRef(), collector))
            10 -> this.delegate.collect(app.coroutines.Dispatcher(collector, 26))
            11 -> this.delegate.collect(app.coroutines.Dispatcher(collector, 27))
            12 -> this.delegate.collect(app.coroutines.Dispatcher(collector, 28))
            13 -> this.delegate.collect(app.coroutines.Dispatcher(collector, 29))
            14 -> this.delegate.collect(app.flow2.BranchingCollector(collector, 3))
            15 -> this.delegate.collect(app.flow2.BranchingCollector(collector, 5))
            16 -> this.delegate.collect(app.flow2.BranchingCollector(collector, 6))
            17 -> this.delegate.collect(app.flow2.BranchingCollector(collector, 7))
            18 -> this.delegate.collect(app.flow2.BranchingCollector(collector, 10))
            else -> this.delegate.collect(app.flow2.BranchingCollector(collector, 12))
        }
    }
}
