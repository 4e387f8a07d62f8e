/*
 * Resume state for MailingPromptChecker.hasMailingListEmail. invokeSuspend saves the resumed
 * value, sets label's sign bit keeping its low bits, and re-enters with only this object.
 */
package app.core;

import lr.c_2;

public final class HasMailingListEmailContinuation extends c_2 {
    public Object result;
    public int label;
    public final MailingPromptChecker owner;

    public HasMailingListEmailContinuation(MailingPromptChecker checker, c_2 continuation) {
        super(continuation);
        this.owner = checker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.hasMailingListEmail(this);
    }
}
