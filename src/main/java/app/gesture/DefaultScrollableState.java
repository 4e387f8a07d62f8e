/*
 * Adapts a plain delta-consuming function into a ScrollableState. dispatchRawDelta hands each
 * delta straight to that function and returns what it reports as consumed. scroll wraps the
 * caller's block, its priority and this state in a BlockContinuation and runs it through
 * CoroutineLauncher.run. The three boolean states all start false; only isScrollInProgressState is
 * read here, and the can-scroll queries fall back to the interface defaults.
 */
package app.gesture;

import androidx.compose.foundation.MutatePriority;
import app.concurrency.CoroutineLauncher;
import kotlin.coroutines.Continuation;
import app.coroutines.BlockContinuation;
import app.holder.ComposerUpdater;
import androidx.compose.runtime.MutableState;
import app.sync.MutexLock;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DefaultScrollableState implements ScrollableState {
    /**
     * Takes a Float delta and must return a Number, whose float value is what dispatchRawDelta
     * reports.
     */
    public final Function1 consumeScrollDelta;
    public final BaseWaveView scrollScope;
    public final MutexLock mutatorMutex;
    public final MutableState isScrollInProgressState;
    public final MutableState canScrollForwardState;
    public final MutableState canScrollBackwardState;

    public DefaultScrollableState(Function1 function1) {
        this.consumeScrollDelta = function1;
        this.scrollScope = new BaseWaveView(this);
        this.mutatorMutex = new MutexLock();
        Boolean initial = Boolean.FALSE;
        this.isScrollInProgressState = ComposerUpdater.createState(initial);
        this.canScrollForwardState = ComposerUpdater.createState(initial);
        this.canScrollBackwardState = ComposerUpdater.createState(initial);
    }

    @Override
    public final boolean isScrollInProgress() {
        return ((Boolean) this.isScrollInProgressState.getValue()).booleanValue();
    }

    @Override
    public final Object scroll(MutatePriority mutatePriority, Function2 function2, Continuation continuation) {
        Object access$coroutineScope = CoroutineLauncher.run(new BlockContinuation(this, mutatePriority, function2, null, 18), continuation);
        // Passes the suspension marker through so the caller suspends; any other result completes
        // as Unit.
        return access$coroutineScope == CoroutineSingletons.COROUTINE_SUSPENDED ? access$coroutineScope : Unit.INSTANCE;
    }

    @Override
    public final float dispatchRawDelta(float delta) {
        return ((Number) this.consumeScrollDelta.invoke(Float.valueOf(delta))).floatValue();
    }
}
