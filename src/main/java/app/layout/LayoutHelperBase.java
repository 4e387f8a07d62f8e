/*
 * Declares four abstract operations for subclasses. One applies a ChainStyle to an array of
 * LayoutReferences inside a ConstraintLayoutBaseScope, two convert values (long to int and float
 * to long), and one returns a Modifier for an int index.
 */
package app.layout;

import androidx.compose.ui.Modifier;

public abstract class LayoutHelperBase {
    public abstract void applyConstraints(
        androidx.constraintlayout.compose.ConstraintLayoutBaseScope target,
        final androidx.constraintlayout.compose.LayoutReference[] constraints,
            final androidx.constraintlayout.compose.ChainStyle constraintLayout
    );

    public abstract int toInt(long xyLong);

    public abstract long toLong(float colorFlat);

    public abstract Modifier getAnchor(
            int componentIndex
    );

}
