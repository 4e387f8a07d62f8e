/*
 * Resume frame for ContentStorageSource.fetchFacts; each resume sets label's sign bit and
 * re-enters fetchFacts with only this frame.
 */
package app.alarm4;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResultAwaitContinuation extends lr.c_2 {
    public Object result;
    public int label;
    public final ContentStorageSource source;

    public ResultAwaitContinuation(ContentStorageSource contentStorageSource, lr.c_2 continuation) {
        super(continuation);
        this.source = contentStorageSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object facts = this.source.fetchFacts(this);
        // The suspension marker goes back unchanged so the caller stays suspended; a finished
        // value is first passed through lr.ResultRawKt.boxResult.
        return facts == CoroutineSingletons.COROUTINE_SUSPENDED ? facts : lr.ResultRawKt.boxResult(facts);
    }
}
