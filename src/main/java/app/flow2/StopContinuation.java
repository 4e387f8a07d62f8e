package app.flow2;

import app.coroutines.Dispatcher;

import jr.c_2;

/**
 * Suspend frame for Dispatcher.process. Label keeps the resume point between suspensions of the
 * same call.
 */
public final class StopContinuation extends lr.c_2 {
    public Object result;
    public final Dispatcher dispatcher;
    public int label;

    public StopContinuation(Dispatcher dispatcher, c_2 continuation) {
        this.dispatcher = dispatcher;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from this frame.
        this.label |= Integer.MIN_VALUE;
        // Re-enters process with this frame so execution picks up at the saved label.
        return this.dispatcher.process(null, this);
    }
}
