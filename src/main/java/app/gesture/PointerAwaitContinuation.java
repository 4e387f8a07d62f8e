/*
 * Saved frame for a suspended RetryScope.awaitRetry call, keeping the pointer and pass across the
 * suspension.
 */
package app.gesture;

import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.input.pointer.j0_2;
import kotlin.coroutines.Continuation;

public final class PointerAwaitContinuation extends lr.c_2 {
    public j0_2 pointer;
    public PointerEventPass pass;
    public Object result;
    public int label;

    public PointerAwaitContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the frame as resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters awaitRetry with null arguments and this frame, on which the saved pointer and
        // pass remain.
        return RetryScope.awaitRetry(null, null, this);
    }
}
