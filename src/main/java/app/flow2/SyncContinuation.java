/*
 * Suspend frame for BranchingCollector.emit that keeps the resumed value and a label between
 * suspensions. Resuming saves the incoming value, sets the top bit of label, and re-enters emit
 * with a null value and this frame as continuation.
 */
package app.flow2;

import kotlin.coroutines.Continuation;

public final class SyncContinuation extends lr.c_2 {
    public Object result;
    public final BranchingCollector collector;
    public int label;

    public SyncContinuation(BranchingCollector branchingCollector, Continuation continuation) {
        super(continuation);
        this.collector = branchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from this frame.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
