package remoteconfig;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Resume state for awaitResult (results.TaskResultsKt), whose completed value is wrapped before returning.
 */
public final class AwaitResultContinuation extends lr.c_2 {
    public Object result;
    public int label;

    public AwaitResultContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so the callee resumes instead of starting over
        this.label |= Integer.MIN_VALUE;
        Object value = results.TaskResultsKt.awaitResult(null, this);
        // The suspension marker must pass through unwrapped. Wrapping it would report completion
        // instead of suspension.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return lr.ResultRawKt.boxResult(value);
    }
}
