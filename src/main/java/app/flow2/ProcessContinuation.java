package app.flow2;

import app.coroutines.Dispatcher;

import jr.c_2;

/**
 * Suspend frame for Dispatcher.process. Result holds the value it resumes with, and label records
 * where to continue.
 */
public final class ProcessContinuation extends lr.c_2 {
    public Object result;
    public final Dispatcher dispatcher;
    public int label;

    public ProcessContinuation(Dispatcher dispatcher, c_2 continuation) {
        this.dispatcher = dispatcher;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from this frame.
        this.label |= Integer.MIN_VALUE;
        // Re-enters process with this same frame, so the call continues from its saved label.
        return this.dispatcher.process(null, this);
    }
}
