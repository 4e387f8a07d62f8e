/*
 * Constants for a picker: paddings of 16 and 24, a rounded shape obtained from the 24 value, a
 * divider color, and a window padding that depends on inspection mode.
 */
package app.ui.compose;

import androidx.compose.ui.platform.InspectionModeKt;

public final class PickerDefaults {

    public static final float minPadding = 16.0f;

    public static final float largePadding = 24.0f;

    public static final androidx.compose.foundation.shape.RoundedCornerShape shape;

    public static final long dividerColor;

    public static final PickerDefaults INSTANCE;

    static {
        INSTANCE = new PickerDefaults();
        androidx.compose.foundation.shape.RoundedCornerShape cornerShape = r0.f_2.a(largePadding);
        shape = cornerShape;
        dividerColor = b2.X_2Kt.b(androidx.compose.ui.graphics.Color.Companion, 0.1f, b2.X_2Kt.getC(androidx.compose.ui.graphics.Color.Companion));
    }

    public static float windowPadding(androidx.compose.runtime.Composer composer) {
        composer.startReplaceGroup(-248175489);
        float padding;
        // Inspection mode, set when tools render previews, gives 72; otherwise 16. The start and
        // end group calls must stay paired around this read.
        if(((Boolean) composer.consume(InspectionModeKt.getLocalInspectionMode())).booleanValue()) {
            padding = 72.0f;
        } else {
            padding = 16.0f;
        }

        composer.endReplaceGroup();
        return padding;
    }
}
