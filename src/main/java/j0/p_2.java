package j0;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Box's functions under the short name that the tree's hand-written layout bodies use; hands on to
 * foundation-layout (Java, as the policy functions are published to inlined code only).
 */
public final class p_2 {
    private p_2() {
    }

    /** The measure policy of a Box with the given alignment (cached for the usual ones). */
    public static MeasurePolicy d(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** An empty Box with the modifier, at the composer's place. */
    public static void a(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }
}
