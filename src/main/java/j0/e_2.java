package j0;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.ui.Modifier;

/**
 * Foundation's window-inset paddings under the short name that the tree's hand-written composable
 * bodies call; each hands on to the library.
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
}
