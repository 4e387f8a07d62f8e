/*
 * Suspend frame for BranchingCollector.emit that keeps the resumed value and a label between
 * suspensions. When resumed, it stores the incoming value, sets label's high bit, and calls emit
 * again with a null value and itself as continuation.
 */
package app.flow2;

import kotlin.coroutines.Continuation;

public final class ScanContinuation extends lr.c_2 {
    public Object result;
    public final BranchingCollector collector;
    public int label;

    public ScanContinuation(BranchingCollector branchingCollector, Continuation continuation) {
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
