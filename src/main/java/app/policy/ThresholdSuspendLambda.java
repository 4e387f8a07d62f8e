/*
 * Suspend lambda taking a boolean and an int that reports whether the flag is set or the count
 * exceeds ten. invokeSuspend finishes without suspending, so, for example, false with 11 gives
 * true and false with 10 gives false.
 */
package app.policy;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import lr.i_2;

import app.compose.callbacks.l_2;

public final class ThresholdSuspendLambda extends i_2 implements l_2 {
    public boolean flag;

    public int count;

    public ThresholdSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object flagValue, Object countValue, Object continuation) {
        boolean z = (Boolean) flagValue;
        int i = ((Number) countValue).intValue();
        // A fresh instance per call keeps separate invocations from sharing flag and count.
        ThresholdSuspendLambda lambda = new ThresholdSuspendLambda(3, (Continuation) continuation);
        lambda.flag = z;
        lambda.count = i;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result is a failure, before the threshold check runs.
        ResultKt.throwOnFailure(obj);
        // True once the flag is set or the count goes past 10.
        return Boolean.valueOf(this.flag || this.count > 10);
    }
}
