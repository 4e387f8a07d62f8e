/*
 * Holds the state of a suspended BranchingCollector.emit call: the state-machine label and the
 * last resumed result, kept between suspensions.
 */
package app.sleep.soundcheck;

import app.flow2.BranchingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ToneSettingsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BranchingCollector flow;

    public ToneSettingsContinuation(BranchingCollector branchingCollector, Continuation continuation) {
        super(continuation);
        this.flow = branchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the resumed value so that emit, re-entered below with this frame, can read it and
        // continue.
        this.result = result;
        // Mark the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
