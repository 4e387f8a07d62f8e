/*
 * Continuation for RenleFenCombiner.loadCombinedData, holding a long timestamp and a Flow across
 * suspensions. invokeSuspend stores the resumed value, sets label's sign bit and re-enters
 * loadCombinedData with 0L and this continuation.
 */
package app.core;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimedContinuation extends ContinuationImpl {
    public long timestamp;
    public Flow flow;
    public Object result;
    public int label;
    public final RenleFenCombiner owner;

    public TimedContinuation(RenleFenCombiner renleFenCombiner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = renleFenCombiner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadCombinedData(0L, this);
    }
}
