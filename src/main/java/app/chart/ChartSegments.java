/*
 * Base for chart segment sources. Subclasses return segment lists by index, isEmpty is true only
 * for NoneSegments, and padding defaults to zero on every side.
 */
package app.chart;

import app.compose.foundation.PaddingValues;

import java.util.List;

public abstract class ChartSegments {

    public static final PaddingValues defaultPadding;
    public final boolean isEmpty = this instanceof NoneSegments;

    private final PaddingValues padding = defaultPadding;

    static {
        float f = 0;
        defaultPadding = new PaddingValues(f, f, f, f);
    }

    public abstract List getSegments(int i);

    public androidx.compose.foundation.layout.PaddingValues getPadding() {
        return this.padding;
    }
}
