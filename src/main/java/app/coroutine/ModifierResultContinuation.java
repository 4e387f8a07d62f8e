package app.coroutine;

import androidx.compose.foundation.text.selection.j1_2;

import kotlin.coroutines.Continuation;
import app.suspend.SuspendContinuation;

public final class ModifierResultContinuation extends SuspendContinuation {
    public final j1_2 owner;

    public Object result;

    public int label;

    public ModifierResultContinuation(j1_2 collectingLambda, Continuation continuation) {
        owner = collectingLambda;
        super(continuation);
    }

    @Override // app.suspend.SuspendContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label before re-entering owner.d, with a null first argument and
        // this continuation, marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return owner.d(null, this);
    }
}
