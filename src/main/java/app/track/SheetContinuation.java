/*
 * A continuation that keeps its resume value and calls the owner's d again with null and itself.
 */
package app.track;

import androidx.compose.material3.l3_2;



public final class SheetContinuation extends lr.c_2 {
    public final l3_2 owner;
    public Object result;
    public int label;

    public SheetContinuation(l3_2 owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the re-entered call that it is being resumed, not started fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.d(null, this);
    }
}
