/*
 * A suspend lambda of three arguments that pairs a Boolean flag with a SelectionTarget in a kotlin
 * Pair. Each invoke copies its arguments into a new instance bound to the given continuation and
 * runs the body at once, so the pair comes back without suspending.
 */
package app.track;

import app.style.SelectionTarget;

import app.compose.callbacks.ComposeFunction3;


import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FlagStatePairLambda extends SuspendLambda implements ComposeFunction3 {
    public boolean flag;
    public SelectionTarget state;

    public FlagStatePairLambda(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override // app.compose.callbacks.ComposeFunction3
    public final Object invoke(Object flagValue, Object stateValue, Object completion) {
        // The first argument must be a Boolean and the second a SelectionTarget, or these casts
        // throw ClassCastException.
        boolean unboxedFlag = ((Boolean) flagValue).booleanValue();
        SelectionTarget selectionTarget = (SelectionTarget) stateValue;
        // A new instance per call keeps the flag and state of separate calls apart; arity 3 counts
        // the two values plus the continuation.
        FlagStatePairLambda flagStatePairLambda = new FlagStatePairLambda(3, (kotlin.coroutines.Continuation) completion);
        flagStatePairLambda.flag = unboxedFlag;
        flagStatePairLambda.state = selectionTarget;
        return flagStatePairLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean currentFlag = this.flag;
        SelectionTarget selectionTarget = this.state;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows when result holds a failure; invoke passes Unit, so a direct call goes on
        // to build the pair.
        ResultKt.throwOnFailure(result);
        return TuplesKt.to(Boolean.valueOf(currentFlag), selectionTarget);
    }
}
