/*
 * Fixed alert sizes set once at class load: a 7.83 spacing ratio, padding built from 12 and 4, and
 * a corner radius reusing 12.
 */
package alert;

import layout.PaddingSpec;

public abstract class AlertDimens {

    public static final float SPACING_RATIO;
    public static final PaddingSpec CONTENT_PADDING;
    public static final float CORNER_RADIUS;

    static {
        SPACING_RATIO = (float) 7.83d;
        float base = 12;
        float vertical = 4;
        CONTENT_PADDING = new PaddingSpec(base, vertical, base, vertical);
        CORNER_RADIUS = base;
    }
}
