/*
 * Resume state for AudioSleepProcessor.stopAndReset: each resume stores the result, sets the sign
 * bit of label and calls stopAndReset again with this object.
 */
package app.playback;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandlerContinuation extends ContinuationImpl {
    public AudioSleepProcessor pending;
    public final AudioSleepProcessor owner;
    public Object result;
    public int label;

    public HandlerContinuation(AudioSleepProcessor audioSleepProcessor, ContinuationImpl continuation) {
        super(continuation);
        this.owner = audioSleepProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets only the sign bit, so the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.stopAndReset(this);
    }
}
