/*
 * Resume record for a SuspendStep: it stores the incoming value and a label, then calls the
 * owner's invoke2 again.
 */
package app.ui.compose;

import app.core.SuspendStep;

public final class PagerFlowContinuation extends lr.c_2 {

    public final SuspendStep owner;

    public Object result;

    public int label;

    public PagerFlowContinuation(SuspendStep owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // This object is passed as the continuation after a null first argument, so invoke2 can
        // read back result and label.
        return this.owner.invoke2(null, this);
    }
}
