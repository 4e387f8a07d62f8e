package j0;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;

/**
 * ColumnScope's members under the short name that the tree's hand-written layout bodies call; hands
 * on to foundation-layout (Java, which can name its weight element).
 */
public final class w_2 {
    private w_2() {
    }

    /** ColumnScope.weight(weight), filling the space it gets. */
    public static Modifier c(Modifier modifier, float weight) {
        return modifier.then(new LayoutWeightElement(weight, true));
    }
}
