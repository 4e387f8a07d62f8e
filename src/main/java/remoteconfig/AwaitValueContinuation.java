package remoteconfig;

import kotlinx.coroutines.tasks.TasksKt;

/**
 * Resume state for the task await (TasksKt.await), which is re-entered with this continuation.
 */
public final class AwaitValueContinuation extends lr.c_2 {
    public Object result;
    public int label;

    public AwaitValueContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so the callee resumes instead of starting over
        this.label |= Integer.MIN_VALUE;
        return TasksKt.await(null, this);
    }
}
