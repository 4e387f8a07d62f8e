/*
 * Continuation for SuspendStep.invoke2: each resume records the value, ORs Integer.MIN_VALUE into
 * label and re-enters invoke2 with a null first argument and this object.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendStep owner;

    public SuspendStepContinuation(SuspendStep suspendStep, Continuation continuation2) {
        super(continuation2);
        this.owner = suspendStep;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke2(null, this);
    }
}
