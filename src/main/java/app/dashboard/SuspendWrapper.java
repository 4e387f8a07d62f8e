/*
 * Holds the state of a suspended SuspendStep.emit call: its label and the value the awaited call
 * resumed with, so emit can go on from the right step.
 */
package app.dashboard;

import app.core.SuspendStep;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SuspendWrapper extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendStep owner;

    public SuspendWrapper(SuspendStep suspendStep, Continuation continuation) {
        super(continuation);
        this.owner = suspendStep;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the resumed value where emit can read it once it is re-entered below with this
        // frame.
        this.result = obj;
        // Mark the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
