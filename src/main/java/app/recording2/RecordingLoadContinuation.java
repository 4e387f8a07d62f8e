/*
 * Continuation for BranchingCollector.emit. Each resume stores the result, sets the top bit of
 * label, and calls emit again with a null value and this object. It extends ContinuationImpl
 * directly.
 */
package app.recording2;

import app.flow2.BranchingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecordingLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BranchingCollector collector;

    public RecordingLoadContinuation(BranchingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
