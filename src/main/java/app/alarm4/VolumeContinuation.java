/*
 * Resume frame for the emit of a j1_2 collector; invokeSuspend keeps the resumed value, sets
 * label's sign bit and calls emit with null and this frame.
 */
package app.alarm4;

import androidx.compose.foundation.text.selection.j1_2;

public final class VolumeContinuation extends lr.c_2 {
    public Object result;
    public int label;
    public final j1_2 collector;

    public VolumeContinuation(j1_2 collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
