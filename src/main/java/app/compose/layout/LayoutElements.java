package app.compose.layout;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * The layout modifier elements that ColumnScope.align and RowScope/ColumnScope.weight make, under their
 * class names as the compiled composable bodies create them. The library keeps the classes internal to
 * Kotlin; Java can name them, so each method hands on to the library's own element.
 */
public final class LayoutElements {
    private LayoutElements() {
    }

    /** ColumnScope.align(alignment): the child placed across the column by [alignment]. */
    public static Modifier HorizontalAlignElement(Alignment.Horizontal alignment) {
        return new HorizontalAlignElement(alignment);
    }

    /** weight(weight, fill): the child's share of the space left in its row or column. */
    public static Modifier LayoutWeightElement(float weight, boolean fill) {
        return new LayoutWeightElement(weight, fill);
    }
}
