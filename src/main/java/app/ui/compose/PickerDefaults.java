package app.ui.compose;

import r2.i2_2;

public final class PickerDefaults {

    public static final float minPadding = 16.0f;

    public static final float largePadding = 24.0f;

    public static final r0.e_2 shape;

    public static final long dividerColor;

    public static final PickerDefaults INSTANCE;

    static {
        INSTANCE = new PickerDefaults();
        // shape is derived from largePadding, so changing 24 also changes the shape.
        r0.e_2 cornerShape = r0.f_2.a(largePadding);
        shape = cornerShape;
        dividerColor = b2.X_2Kt.b(androidx.compose.ui.graphics.Color.Companion, 0.1f, b2.X_2Kt.getC(androidx.compose.ui.graphics.Color.Companion));
    }

    /**
     * Returns 72 when the Boolean read from the composer is true, otherwise 16.
     */
    public static float windowPadding(i1.r_2 composer) {
        composer.W(-248175489);
        float padding;
        if(((Boolean) composer.j(i2_2.a)).booleanValue()) {
            padding = 72.0f;
        } else {
            padding = 16.0f;
        }

        composer.p(false);
        return padding;
    }
}
