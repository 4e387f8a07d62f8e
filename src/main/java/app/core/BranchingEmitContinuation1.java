/*
 * Resume state for BranchingCollector.emit. invokeSuspend records the incoming value, ORs
 * Integer.MIN_VALUE into label so its low bits survive, and then calls emit again with a null
 * value and this object.
 */
package app.core;

import app.flow2.BranchingCollector;
import lr.c_2;

public final class BranchingEmitContinuation1 extends c_2 {
    public Object result;
    public int label;
    public final BranchingCollector owner;

    public BranchingEmitContinuation1(BranchingCollector downstream, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = downstream;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
