/*
 * Broadcasts list events to every current collector of getEventFlow through one shared flow. The
 * flow has no replay and room for 16 buffered events, and it discards the oldest when full.
 */
package app.events;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.Flow;

public final class EventChannel implements EventSource {
    public final MutableSharedFlow channel = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    @Override // app.events.EventSource
    public final Flow getEventFlow() {
        return this.channel;
    }

    public final Object emit(ListEvent listEvent, Continuation continuation) {
        Object d = this.channel.emit(listEvent, continuation);
        // Maps the flow's suspend result to the Kotlin convention: the suspended marker passes
        // through, and anything else becomes Unit.
        return d == CoroutineSingletons.COROUTINE_SUSPENDED ? d : Unit.INSTANCE;
    }

    public final void post(ListEvent listEvent) {
        // Never suspends; with the drop-oldest policy the event is accepted even when the buffer
        // is full, and events posted while nothing collects are lost because nothing is replayed.
        this.channel.tryEmit(listEvent);
    }
}
