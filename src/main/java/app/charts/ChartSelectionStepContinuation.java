/*
 * Continuation bound to a Dispatcher. When resumed it stores the value, sets the sign bit of
 * resumeBits and calls process with null and itself, so only this object carries state back.
 */
package app.charts;

import app.coroutines.Dispatcher;

public final class ChartSelectionStepContinuation extends lr.c_2 {
    public final Dispatcher selectionHandler;
    public int resumeBits;
    public Object result;

    public ChartSelectionStepContinuation(Dispatcher dispatcher, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.selectionHandler = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // For example, a resumeBits of 0 becomes Integer.MIN_VALUE.
        this.resumeBits |= Integer.MIN_VALUE;
        return this.selectionHandler.process(null, this);
    }
}
