/*
 * Resume state for BranchingCollector.emit: it keeps the resume result, sets the sign bit of label
 * and re-enters emit with a null value and this continuation.
 */
package app.playback;

import kotlin.coroutines.Continuation;
import app.flow2.BranchingCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SignalContinuation extends ContinuationImpl {
    public final BranchingCollector owner;
    public Object result;
    public int label;

    public SignalContinuation(BranchingCollector branchingCollector, Continuation continuation) {
        super(continuation);
        this.owner = branchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
