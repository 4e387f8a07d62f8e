package app.dispatch2;

import androidx.compose.foundation.text.selection.j1_2;


public final class SelectionContinuation extends lr.c_2 {
    public Object result;
    public int label;
    public final j1_2 owner;

    public SelectionContinuation(j1_2 collectingLambda, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.owner = collectingLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit flags resumption; emit is re-entered with a null first argument and this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
