package app.recording2;

import app.flow2.BranchingCollector;
import app.continuation.Continuation2;
import app.coroutines.ContinuationFrame;

public final class RecordingLoadContinuation extends ContinuationFrame {
    public Object result;
    public int label;
    public final BranchingCollector collector;

    public RecordingLoadContinuation(BranchingCollector collector, Continuation2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The sign bit marks this frame as resumed, and emit is re-entered with a null value.
        return this.collector.emit(null, this);
    }
}
