package app.theme3;

import b2.X_2Kt;

/**
 * Defines a set of colors used in various places within the widget.
 */
public final class WidgetColors {
    /** Default colors. */
    public static final WidgetColors defaultColors = new WidgetColors(ComposeScreens.palette.primaryBackground, ComposeScreens.palette.marginalsBackground, ComposeScreens.palette.primaryBackground);

    /** Colors with secondary background for the primary content. */
    public static final WidgetColors contrastColors = new WidgetColors(ComposeScreens.palette.secondaryBackground, ComposeScreens.palette.marginalsBackground, ComposeScreens.palette.secondaryBackground);

    /** Colors with the muted background for the secondary content. */
    public static final WidgetColors mutedColors = new WidgetColors(ComposeScreens.palette.primaryBackground, ComposeScreens.palette.primaryBackground, ComposeScreens.palette.mutedBackground);

    // CONSTANT INSTANCES ABOVE
    // INSTANCE MEMBERS BELOW

    /** Background color for the primary content area. */
    public final long primaryContentBackground;

    /** Background color for the marginals. */
    public final long marginalsBackground;

    /** Background color for the secondary content area. */
    public final long secondaryContentBackground;

    /**
     * Creates an instance of this class.
     *
     * @param primaryContentBackground Background color for the primary content area.
     * @param marginalsBackground      Background color for the marginals.
     * @param secondaryContentBackground    Background color for the secondary content area.
     */
    public WidgetColors(long primaryContentBackground, long marginalsBackground, long secondaryContentBackground) {
        // The three colors are stored unchanged, and the constructor does no checks.
        this.primaryContentBackground = primaryContentBackground;
        this.marginalsBackground = marginalsBackground;
        this.secondaryContentBackground = secondaryContentBackground;
    }

    /**
     * Two instances are equal only when all three colors match under X_2Kt.c, checked in field
     * order.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WidgetColors)) {
            return false;
        } else {
            WidgetColors that = (WidgetColors) other;
            if (!X_2Kt.c(androidx.compose.ui.graphics.Color.Companion, primaryContentBackground, that.primaryContentBackground)) {
                return false;
            } else if (!X_2Kt.c(androidx.compose.ui.graphics.Color.Companion, marginalsBackground, that.marginalsBackground)) {
                return false;
            }  else if (!X_2Kt.c(androidx.compose.ui.graphics.Color.Companion, secondaryContentBackground, that.secondaryContentBackground)) {
                return false;
            }
            return true;
        }
    }

    /**
     * The hash is built from the same three fields that equals compares. If a field is added,
     * change both methods together so equal instances keep equal hashes.
     */
    @Override
    public final int hashCode() {
        // The primary color's hash is multiplied by 31 and then combined with the marginals color.
        int result = kotlin.collections.unsigned.a_2.c(Long.hashCode(primaryContentBackground) * 31, 31, marginalsBackground);
        return Long.hashCode(secondaryContentBackground) + result;
    }

    /**
     * Each color is formatted with X_2Kt.i rather than printed as a raw long.
     */
    @Override
    public final String toString() {
        String cp = X_2Kt.i(androidx.compose.ui.graphics.Color.Companion, primaryContentBackground);
        String cm = X_2Kt.i(androidx.compose.ui.graphics.Color.Companion, marginalsBackground);
        String cs = X_2Kt.i(androidx.compose.ui.graphics.Color.Companion, secondaryContentBackground);

        return "WidgetColors(primaryContentBackground=" + cp + ", marginalsBackground="
                + cm + ", secondaryContentBackground="+ cs + ')';
    }
}
