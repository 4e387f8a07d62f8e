/*
 * Suspend frame for Dispatcher.process that keeps the resumed value and a label between
 * suspensions. When resumed, it stores the incoming value, sets the high bit of label, and calls
 * process again with a null first argument and itself as continuation.
 */
package app.flow2;

import app.coroutines.Dispatcher;

import kotlin.coroutines.Continuation;

public final class ProcessContinuation extends lr.c_2 {
    public Object result;
    public final Dispatcher dispatcher;
    public int label;

    public ProcessContinuation(Dispatcher dispatcher, Continuation continuation) {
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
