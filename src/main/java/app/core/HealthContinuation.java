/*
 * Continuation for BranchingCollector.emit. invokeSuspend keeps the resumed value, sets label's
 * sign bit so the pending state counts as a resumption, and re-enters emit with a null value and
 * this object.
 */
package app.core;

import app.flow2.BranchingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HealthContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BranchingCollector owner;

    public HealthContinuation(BranchingCollector branchingCollector, Continuation continuation2) {
        super(continuation2);
        this.owner = branchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
