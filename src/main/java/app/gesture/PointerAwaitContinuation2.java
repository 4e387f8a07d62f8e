/*
 * Saved frame for a suspended PointerGestures.awaitPointer call, keeping the pointer and pass
 * across the suspension.
 */
package app.gesture;

import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.input.pointer.j0_2;
import kotlin.coroutines.Continuation;

public final class PointerAwaitContinuation2 extends lr.c_2 {
    public j0_2 pointer;
    public PointerEventPass pass;
    public Object result;
    public int label;

    public PointerAwaitContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption before awaitPointer is re-entered with null arguments
        // and this frame.
        this.label |= Integer.MIN_VALUE;
        return PointerGestures.awaitPointer(null, null, this);
    }
}
