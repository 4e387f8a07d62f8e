package app.track;

import app.flow2.BranchingCollector;

/**
 * Continuation for BranchingCollector.emit. It stores the resume result and calls emit again with
 * itself to continue.
 */
public final class RatingSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final BranchingCollector owner;
    public int label;
    public Object result;

    public RatingSuspendContinuation(BranchingCollector owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption of the suspended state machine.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
