package app.track;

import androidx.compose.material3.l3_2;

import coroutinecore.Continuation2;

import suspending.BaseContinuation;

/**
 * Holds owner.d's suspended state between resumptions.
 */
public final class SheetContinuation extends BaseContinuation {
    public final l3_2 owner;
    public Object result;
    public int label;

    public SheetContinuation(l3_2 owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit set in label marks this call as a resumption rather than a first entry.
        this.label |= Integer.MIN_VALUE;
        return this.owner.d(null, this);
    }
}
