/*
 * Resume state for SleepPromptEligibility.checkSleepPromptEligibility. invokeSuspend saves the
 * resumed value in result, sets label's sign bit keeping its low bits, and re-enters that method
 * with null and itself.
 */
package app.core;

import lr.c_2;

public final class CheckSleepPromptEligibilityContinuation extends c_2 {
    public Object result;
    public int label;
    public final SleepPromptEligibility owner;

    public CheckSleepPromptEligibilityContinuation(SleepPromptEligibility eligibility, c_2 continuation) {
        super(continuation);
        this.owner = eligibility;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkSleepPromptEligibility(null, this);
    }
}
