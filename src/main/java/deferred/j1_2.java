package deferred;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.runtime.Composer;

/** Compose's updateTransition under the short name that the tree's hand-written bodies call. */
public final class j1_2 {
    private j1_2() {
    }

    /** updateTransition(targetState, label) at the composer's place. */
    @SuppressWarnings("unchecked")
    public static Transition<Object> d(Object targetState, String label, Composer composer, int changed, int defaults) {
        return TransitionKt.updateTransition(targetState, label, composer, changed, defaults);
    }
}
