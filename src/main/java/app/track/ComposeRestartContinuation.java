package app.track;

import androidx.compose.foundation.text.selection.j1_2;

/**
 * Continuation for the suspending call emit on owner; it stores the resume result and calls emit again
 * with itself to continue.
 */
public final class ComposeRestartContinuation extends lr.c_2 {
    public final j1_2 owner;
    public int label;
    public Object result;

    public ComposeRestartContinuation(j1_2 owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption of the suspended state machine.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
