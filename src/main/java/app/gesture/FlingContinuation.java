/*
 * Saved frame for a suspended FlingProcessor.process call, holding its locals and its resume point
 * in label. On resume it stores the result, sets the sign bit of label and re-enters process with
 * null arguments and this frame.
 */
package app.gesture;

import app.selector.CategorySelector;
import kotlin.jvm.functions.Function0;

public final class FlingContinuation extends lr.c_2 {
    public CategorySelector mutex;
    public Function0 block;
    public float velocity;
    public Object result;
    public int label;
    public final FlingProcessor owner;

    public FlingContinuation(FlingProcessor flingProcessor, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = flingProcessor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
