/*
 * Flow wrapper that, on collect, wraps the downstream collector in a Dispatcher and collects the
 * source into it. The kind picks the Dispatcher's int argument: 0 gives 1, 1 gives 9, and any
 * other kind gives 15.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import app.coroutines.Dispatcher;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ShiftedCollector implements Flow {
    public final int kind;
    public final Flow source;

    /**
     * The source is kept as given, and nothing runs until collect is called.
     */
    public ShiftedCollector(Flow flowTransform, int i) {
        this.kind = i;
        this.source = flowTransform;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (kind) {
            case 0:
                Dispatcher dispatcher = new Dispatcher(flowCollector, 1);
                Object result = source.collect(dispatcher, continuation);
                // If the source collection suspends, COROUTINE_SUSPENDED is passed up so the
                // caller suspends too. Any other result is replaced by Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 1:
                Dispatcher dispatcher2 = new Dispatcher(flowCollector, 9);
                Object result2 = source.collect(dispatcher2, continuation);
                return result2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result2;
            default:
                Dispatcher dispatcher3 = new Dispatcher(flowCollector, 15);
                Object result3 = source.collect(dispatcher3, continuation);
                return result3 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result3;
        }
    }
}
