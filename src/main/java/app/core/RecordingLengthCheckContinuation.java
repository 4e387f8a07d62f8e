/*
 * Continuation for RecordingLengthCheck.evaluate: invokeSuspend keeps the value it is resumed
 * with, sets label's sign bit and calls evaluate again with this object.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecordingLengthCheckContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RecordingLengthCheck owner;

    public RecordingLengthCheckContinuation(RecordingLengthCheck recordingLengthCheck, ContinuationImpl continuation) {
        super(continuation);
        this.owner = recordingLengthCheck;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.evaluate(this);
    }
}
