/*
 * Flow that relays an upstream flow to a collector through a wrapper picked by variant: a
 * Dispatcher built with 13 for variant 0, a Dispatcher built with 23 for variant 1, and a
 * BranchingCollector built with 13 for every other value. The upstream and variant are fixed at
 * construction, and each collect call builds a fresh wrapper around the given collector.
 */
package app.alarm4;

import app.coroutines.Dispatcher;
import app.flow2.BranchingCollector;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowRelay implements kotlinx.coroutines.flow.Flow {
    public final int variant;
    public final kotlinx.coroutines.flow.Flow upstream;

    public FlowRelay(kotlinx.coroutines.flow.Flow upstream, int variant) {
        this.variant = variant;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        switch (this.variant) {
            case 0: {
                Dispatcher dispatcher = new Dispatcher(collector, 13);
                Object result = this.upstream.collect(dispatcher, continuation);
                // The suspension marker is passed back so the caller suspends; any other upstream
                // result is replaced by Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                Dispatcher dispatcher = new Dispatcher(collector, 23);
                Object result = this.upstream.collect(dispatcher, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                BranchingCollector branchingCollector = new BranchingCollector(collector, 13);
                Object result = this.upstream.collect(branchingCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
