/*
 * Resume frame for Dispatcher.process. It saves the value it is resumed with, sets the sign bit of
 * label, and calls process again with null and itself as the arguments.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import app.coroutines.Dispatcher;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public final Dispatcher owner;

    public Object result;

    public int label;

    public ResultContinuation(Dispatcher dispatcher, Continuation continuation) {
        super(continuation);
        owner = dispatcher;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.process(null, this);
    }
}
