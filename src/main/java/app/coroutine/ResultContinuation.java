package app.coroutine;

import app.continuation.Continuation;
import app.coroutines.Dispatcher;
import app.suspend.SuspendContinuation;

public final class ResultContinuation extends SuspendContinuation {
    public final Dispatcher owner;

    public Object result;

    public int label;

    public ResultContinuation(Dispatcher dispatcher, Continuation continuation) {
        owner = dispatcher;
        super(continuation);
    }

    @Override // app.suspend.SuspendContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label before re-entering owner.process, with a null first
        // argument and this continuation, marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return owner.process(null, this);
    }
}
