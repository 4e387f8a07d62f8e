/*
 * Saved frame for a suspended RecordingEntity.awaitEvent call, keeping the pointer and block. On
 * resume it stores the result, sets the sign bit of label and re-enters awaitEvent with empty
 * arguments.
 */
package app.gesture;

import androidx.compose.ui.input.pointer.j0_2;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ScrollContinuation extends lr.c_2 {
    public j0_2 pointer;
    public Function1 block;
    public Object result;
    public int label;

    public ScrollContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return RecordingEntity.awaitEvent(null, 0L, null, this);
    }
}
