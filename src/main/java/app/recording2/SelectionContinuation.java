/*
 * Continuation that resumes emit on the captured j1_2 after a suspended call completes.
 */
package app.recording2;

import androidx.compose.foundation.text.selection.j1_2;

import lr.c_2;

public final class SelectionContinuation extends c_2 {
    public Object result;
    public int label;
    public final /* synthetic */ j1_2 selectionState;

    public SelectionContinuation(j1_2 selectionState, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.selectionState = selectionState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks label as resumed before emit is re-entered with this same object and
        // a null value.
        this.label |= Integer.MIN_VALUE;
        return this.selectionState.emit(null, this);
    }
}
