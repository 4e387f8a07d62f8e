/*
 * Works exactly like ProcessContinuation: a second resume state for Dispatcher.process that saves
 * the resumed result, flags label and re-enters process with null and itself, returning its value.
 */
package session;

import app.coroutines.Dispatcher;

public final class ProcessRetryContinuation extends lr.c_2 {
    public Object result;
    public int label;
    public final Dispatcher owner;

    public ProcessRetryContinuation(Dispatcher owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so the callee resumes instead of starting over
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
