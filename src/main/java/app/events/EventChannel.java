package app.events;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;

import ls.c1_2;
import ls.d1;
import ls.j_2;

public final class EventChannel implements EventSource {
    /**
     * With DROP_OLDEST, a full buffer discards its oldest event instead of making the sender wait.
     */
    public final c1_2 channel = d1.b(0, 16, BufferOverflow.DROP_OLDEST, 1);

    @Override // app.events.EventSource
    public final j_2 getEventFlow() {
        return this.channel;
    }

    public final Object emit(ListEvent listEvent, Continuation continuation) {
        Object d = this.channel.d(listEvent, continuation);
        // The suspension marker is passed back unchanged so the caller suspends; otherwise this
        // returns Unit.
        return d == CoroutineSingletons.COROUTINE_SUSPENDED ? d : Unit.INSTANCE;
    }

    /**
     * A non-suspending send, for callers outside a coroutine.
     */
    public final void post(ListEvent listEvent) {
        this.channel.b(listEvent);
    }
}
