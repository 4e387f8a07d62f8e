/*
 * Continuation frame for a suspending emit: on resumption it keeps the resumed value in result and
 * re-enters the owner's emit with a null value and this frame.
 */
package app.sleep.week;

import androidx.compose.foundation.text.selection.j1_2;


public final class SuspendState extends lr.c_2 {
    public Object result;
    public int label;
    public final j1_2 owner;

    public SuspendState(j1_2 collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
