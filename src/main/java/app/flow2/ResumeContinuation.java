package app.flow2;

import app.coroutines.Dispatcher;

import jr.c_2;

/**
 * Suspend frame for Dispatcher.process. The resumed value is stored in result before control goes
 * back.
 */
public final class ResumeContinuation extends lr.c_2 {
    public Object result;
    public final Dispatcher dispatcher;
    public int label;

    public ResumeContinuation(Dispatcher dispatcher, c_2 continuation) {
        this.dispatcher = dispatcher;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from this frame.
        this.label |= Integer.MIN_VALUE;
        // Re-enters process with this frame rather than a new one, keeping its saved state.
        return this.dispatcher.process(null, this);
    }
}
