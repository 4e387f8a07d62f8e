package app.billing2;

import lr.c_2;

public final class ResultContinuation extends c_2 {
    public Object result;
    public int label;
    public final FlowTransformer transformer;
    public ResultContinuation(FlowTransformer transformer, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.transformer = transformer;
    }

    @Override public
    final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resumption, so emit reuses this frame rather than
        // creating another.
        this.label |= Integer.MIN_VALUE;
        return this.transformer.emit(null, this);
    }
}
