/*
 * Suspend frame for Dispatcher.process that keeps the resumed value and a label between
 * suspensions. On resumption it saves the incoming value, sets label's high bit, and re-enters
 * process with null as the first argument and itself as continuation.
 */
package app.flow2;

import app.coroutines.Dispatcher;

import kotlin.coroutines.Continuation;

public final class ReleaseContinuation extends lr.c_2 {
    public Object result;
    public final Dispatcher dispatcher;
    public int label;

    public ReleaseContinuation(Dispatcher dispatcher, Continuation continuation) {
        super(continuation);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from this frame.
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.process(null, this);
    }
}
