/*
 * Continuation bound to a j1_2 handler. When resumed it records the incoming value, sets bit 31 of
 * resumeBits and calls the handler's emit with null and itself.
 */
package app.charts;

import androidx.compose.foundation.text.selection.j1_2;

public final class ChartSelectionContinuation extends lr.c_2 {
    public final j1_2 selectionHandler;
    public int resumeBits;
    public Object result;

    public ChartSelectionContinuation(j1_2 handler, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.selectionHandler = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE keeps the lower bits, so 1 becomes 0x80000001.
        this.resumeBits |= Integer.MIN_VALUE;
        return this.selectionHandler.emit(null, this);
    }
}
