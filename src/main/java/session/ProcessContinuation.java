/*
 * Keeps the suspended state of Dispatcher.process. Each resume saves the incoming result, flags
 * label and calls process again on the same owner with a null first argument and this object.
 */
package session;

import app.coroutines.Dispatcher;

public final class ProcessContinuation extends lr.c_2 {
    public Object result;
    public int label;
    public final Dispatcher owner;

    public ProcessContinuation(Dispatcher owner, kotlin.coroutines.Continuation continuation) {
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
