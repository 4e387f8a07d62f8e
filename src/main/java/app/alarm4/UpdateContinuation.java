/*
 * Resume frame for ConditionalStateCollector.emit; its parent is a plain
 * kotlin.coroutines.Continuation, and each resume calls emit with a null value and this frame.
 */
package app.alarm4;

public final class UpdateContinuation extends lr.c_2 {
    public Object result;
    public int label;
    public final ConditionalStateCollector collector;

    public UpdateContinuation(ConditionalStateCollector conditionalStateCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = conditionalStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
