package app.layout;

import ui.Modifier;

/**
 * Subclasses decide how a long maps to an int and a float to a long. Nothing here fixes that
 * encoding.
 */
public abstract class LayoutHelperBase {
    public abstract void applyConstraints(
        androidx.constraintlayout.compose.i_2 target,
        final androidx.constraintlayout.compose.d_2[] constraints,
            final androidx.constraintlayout.compose.b_2 constraintLayout
    );

    public abstract int toInt(long xyLong);

    public abstract long toLong(float colorFlat);

    public abstract Modifier getAnchor(
            int componentIndex
    );

}
