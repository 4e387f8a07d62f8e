/*
 * Resume record for a BranchingCollector: it stores the incoming value and a label, then calls the
 * owner's emit again.
 */
package app.ui.compose;

import app.flow2.BranchingCollector;

public final class SliderFlowContinuation extends lr.c_2 {

    public final BranchingCollector owner;

    public Object result;

    public int label;

    public SliderFlowContinuation(BranchingCollector owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Passes itself after a null value, so emit works on this same object as its continuation.
        return this.owner.emit(null, this);
    }
}
