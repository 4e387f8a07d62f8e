/*
 * Resume frame for Dispatcher.process; invokeSuspend records the resumed value, sets label's sign
 * bit and calls process with null and this frame.
 */
package app.alarm4;

import app.coroutines.Dispatcher;

public final class FadeContinuation extends lr.c_2 {
    public Object result;
    public int label;
    public final Dispatcher dispatcher;

    public FadeContinuation(Dispatcher dispatcher, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.process(null, this);
    }
}
