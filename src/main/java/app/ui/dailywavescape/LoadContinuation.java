/*
 * Keeps each resume's result and sets the sign bit of label, leaving its lower bits intact, before
 * handing control back to the owner.
 */
package app.ui.dailywavescape;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of BelmeniaViewModel.startBelmenia. Resuming calls it again on the same owner.
 */
public final class LoadContinuation extends ContinuationImpl {
    public final BelmeniaViewModel owner;
    /**
     * Holds the value most recently passed to invokeSuspend.
     */
    public Object result;
    public int label;

    public LoadContinuation(BelmeniaViewModel belmeniaViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = belmeniaViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.startBelmenia(this);
    }
}
