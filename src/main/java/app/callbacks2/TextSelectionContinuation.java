package app.callbacks2;

import androidx.compose.foundation.text.selection.CollectingLambda;


import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for owner.emit.
 */
public final class TextSelectionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CollectingLambda owner;

    public TextSelectionContinuation(CollectingLambda collectingLambda, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.owner = collectingLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume while the lower bits keep the suspension point.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
