/*
 * Static style values for the recording sheet: a panel height, a corner radius, the container
 * color from AppColors and a Brush named zoomSteps.
 */
package app.recording2;

import app.theme3.AppColors;

import kotlin.collections.CollectionsKt;

public abstract class SheetDefaults {
    public static final float panelHeight;
    public static final androidx.compose.ui.graphics.Brush zoomSteps;
    public static final long containerColor;
    public static final float cornerRadius;

    static {
        panelHeight = 90;
        // The Brush comes from i1_2.H, given a list of three colors and the trailing arguments 0,
        // 0 and 14; each color is derived from one base color with the values 0.01, 0.05 and 0.1,
        // in that order.
        zoomSteps = app.core.i1_2.H((java.util.List) CollectionsKt.listOf(
                b2.X_2Kt.box(b2.X_2Kt.b(androidx.compose.ui.graphics.Color.Companion, 0.01F, b2.X_2Kt.getC(androidx.compose.ui.graphics.Color.Companion))),
                b2.X_2Kt.box(b2.X_2Kt.b(androidx.compose.ui.graphics.Color.Companion, 0.05F, b2.X_2Kt.getC(androidx.compose.ui.graphics.Color.Companion))),
                b2.X_2Kt.box(b2.X_2Kt.b(androidx.compose.ui.graphics.Color.Companion, 0.1F, b2.X_2Kt.getC(androidx.compose.ui.graphics.Color.Companion)))
        ), 0.0F, 0.0F, 14);
        containerColor = AppColors.Companion.sheetBackground;
        cornerRadius = 10;
    }
}
