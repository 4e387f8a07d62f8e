/*
 * Holds the suspended state of owner.resolveNextState, including the step index and the current
 * state. On resumption it records the result, sets the top bit of label and re-enters
 * resolveNextState with itself.
 */
package app.home2;

import com.dorbenor.app.ui.sleep.StartSleepSessionStateMachine;

import lr.c_2;

public final class SleepStateContinuation extends c_2 {
    public int stepIndex;
    public StartSleepSessionStateMachine.State state;
    public Object result;
    public int label;
    public final SleepStartStateMachine owner;

    public SleepStateContinuation(SleepStartStateMachine owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveNextState(this);
    }
}
