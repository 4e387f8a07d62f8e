/*
 * A suspend lambda of three arguments that packs its two values into a kotlin Pair. Variant 0 and
 * any other variant do the same work and differ only in the variant they store on the copy they
 * create. Each invoke builds a new instance holding the values and the continuation and runs its
 * body at once, so the pair is returned without suspending.
 */
package app.util4;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.compose.callbacks.ComposeFunction3;


import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PairSuspendLambda extends SuspendLambda implements ComposeFunction3 {
    /**
     * Selects the switch branch in invoke and invokeSuspend and is carried unchanged onto each
     * copy.
     */
    public final int variant;
    public Object first;
    public Object second;

    public PairSuspendLambda(int arity, kotlin.coroutines.Continuation completion, int variant) {
        super(arity, completion);
        this.variant = variant;
    }

    @Override // app.compose.callbacks.ComposeFunction3
    public final Object invoke(Object firstValue, Object secondValue, Object completion) {
        // The values go onto a fresh copy, not onto this, so one instance can be invoked many
        // times without calls overwriting each other's first and second.
        switch (this.variant) {
            case 0:
                PairSuspendLambda pairSuspendLambda = new PairSuspendLambda(3, (kotlin.coroutines.Continuation) completion, 0);
                pairSuspendLambda.first = firstValue;
                pairSuspendLambda.second = secondValue;
                return pairSuspendLambda.invokeSuspend(Unit.INSTANCE);
            default:
                PairSuspendLambda pairSuspendLambda2 = new PairSuspendLambda(3, (kotlin.coroutines.Continuation) completion, 1);
                pairSuspendLambda2.first = firstValue;
                pairSuspendLambda2.second = secondValue;
                return pairSuspendLambda2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                Object firstValue = this.first;
                Object secondValue = this.second;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // This rethrows when result holds a failure; invoke passes Unit, so a direct call
                // always reaches the Pair.
                ResultKt.throwOnFailure(result);
                return new Pair(firstValue, secondValue);
            default:
                Object firstValue2 = this.first;
                Object secondValue2 = this.second;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return new Pair(firstValue2, secondValue2);
        }
    }
}
