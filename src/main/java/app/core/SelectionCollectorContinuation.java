package app.core;

import androidx.compose.foundation.text.selection.j1_2;
import kotlinx.coroutines.flow.FlowCollector;
import lr.c_2;

/**
 * Resumable state for the owner's d method; job and state are kept across resumes.
 */
public final class SelectionCollectorContinuation extends c_2 {
    public Object result;
    public int label;
    public FlowCollector job;
    public int state;
    public final j1_2 owner;

    public SelectionCollectorContinuation(j1_2 lambda, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, keeping its low bits, then re-enters emit with a null argument
        // and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
