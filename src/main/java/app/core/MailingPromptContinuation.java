/*
 * Continuation for MailingPromptChecker.shouldShowPrompt, with a PremiumNavState slot kept across
 * suspensions. invokeSuspend records the resumed value, sets label's sign bit and calls
 * shouldShowPrompt again with a null argument and itself.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MailingPromptContinuation extends ContinuationImpl {
    public PremiumNavState navState;
    public Object result;
    public int label;
    public final MailingPromptChecker owner;

    public MailingPromptContinuation(MailingPromptChecker mailingPromptChecker, ContinuationImpl continuation) {
        super(continuation);
        this.owner = mailingPromptChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.shouldShowPrompt(null, this);
    }
}
