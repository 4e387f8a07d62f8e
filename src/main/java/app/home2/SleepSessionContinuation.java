/*
 * Keeps the suspended state of owner.loadInputs. Each resumption stores the result, sets the top
 * bit of label and calls loadInputs again with this object.
 */
package app.home2;

import lr.c_2;

public final class SleepSessionContinuation extends c_2 {
    public boolean awaiting;
    public int step;
    public Object result;
    public int label;
    public final SleepStartStateMachine owner;

    public SleepSessionContinuation(SleepStartStateMachine owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadInputs(this);
    }
}
