package j0;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

/**
 * Foundation's window-inset paddings and BoxWithConstraints under the short name that the tree's hand-written
 * composable bodies call; each hands on to the library.
 */
public final class e_2 {
    private e_2() {
    }

    /** Modifier.navigationBarsPadding() */
    public static Modifier i(Modifier modifier) {
        return WindowInsetsPadding_androidKt.navigationBarsPadding(modifier);
    }

    /** Modifier.systemBarsPadding() */
    public static Modifier j(Modifier modifier) {
        return WindowInsetsPadding_androidKt.systemBarsPadding(modifier);
    }

    /**
     * BoxWithConstraints(modifier, contentAlignment, content); [mask] names the arguments left at their
     * default as in the library's (bit 1 the alignment, bit 2 propagateMinConstraints).
     */
    public static void a(Modifier modifier, Alignment contentAlignment, Function3 content, Composer composer, int changed, int mask) {
        BoxWithConstraintsKt.BoxWithConstraints(modifier, contentAlignment, false, content, composer, changed, mask);
    }
}
