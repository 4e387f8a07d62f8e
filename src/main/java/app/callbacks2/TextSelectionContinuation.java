/*
 * Continuation for j1_2.emit: invokeSuspend keeps the resumed result, sets label's sign bit to
 * mark a resumption and re-enters emit with a null value and itself.
 */
package app.callbacks2;

import androidx.compose.foundation.text.selection.j1_2;


import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TextSelectionContinuation extends ContinuationImpl {
    public Object result;
    /**
     * Suspension point to resume at.
     */
    public int label;
    public final j1_2 owner;

    public TextSelectionContinuation(j1_2 collectingLambda, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.owner = collectingLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
