/*
 * Resume frame for ContentStorageSource.fetchInsights; each resume stores the value, sets label's
 * sign bit and re-enters fetchInsights with only this frame.
 */
package app.alarm4;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SoundAwaitContinuation extends lr.c_2 {
    public Object result;
    public int label;
    public final ContentStorageSource source;

    public SoundAwaitContinuation(ContentStorageSource contentStorageSource, lr.c_2 continuation) {
        super(continuation);
        this.source = contentStorageSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object insights = this.source.fetchInsights(this);
        // The suspension marker is returned untouched; any completed value is passed through
        // lr.ResultRawKt.boxResult before it goes back.
        return insights == CoroutineSingletons.COROUTINE_SUSPENDED ? insights : lr.ResultRawKt.boxResult(insights);
    }
}
