/*
 * Resumption state for FlowCollectorLambda.emit: invokeSuspend saves the incoming result, sets
 * label's top bit and calls emit again with a null value and this continuation.
 */
package app.core;

import androidx.compose.material3.FlowCollectorLambda;


import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ComposeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollectorLambda owner;

    public ComposeContinuation(FlowCollectorLambda flowCollectorLambda, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.owner = flowCollectorLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
