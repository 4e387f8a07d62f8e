/*
 * A continuation that stores its resume value and calls the owner's d again with null and itself.
 */
package app.util4;

import androidx.compose.material3.z3_2;



public final class StepContinuation extends lr.c_2 {
    public final z3_2 owner;
    public Object result;
    public int label;

    public StepContinuation(z3_2 owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the re-entered call that it is resuming, not starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.d(null, this);
    }
}
