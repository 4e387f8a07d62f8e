/*
 * Contract for scrollable targets: raw delta dispatch, a scroll-in-progress query and a suspending
 * scroll.
 */
package app.gesture;

import androidx.compose.foundation.MutatePriority;
import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public interface ScrollableState {
    float dispatchRawDelta(float delta);

    boolean isScrollInProgress();

    Object scroll(MutatePriority mutatePriority, Function2 function2, Continuation continuation);

    /**
     * Both can-scroll queries report true unless an implementation overrides them.
     */
    default boolean getCanScrollForward() {
        return true;
    }

    default boolean getCanScrollBackward() {
        return true;
    }
}
