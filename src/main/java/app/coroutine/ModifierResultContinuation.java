package app.coroutine;

import androidx.compose.foundation.text.selection.j1_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ModifierResultContinuation extends ContinuationImpl {
    public final j1_2 owner;

    public Object result;

    public int label;

    public ModifierResultContinuation(j1_2 collectingLambda, Continuation continuation) {
        super(continuation);
        owner = collectingLambda;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label before re-entering owner.emit, with a null first argument and
        // this continuation, marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
