/*
 * Constants for a track: width 40, alpha 0.65, a rounded-corner shape at 8 percent, and a color,
 * with shape and color built once at load.
 */
package app.ui.compose;

public abstract class CardDefaults {

    public static final float trackWidth = 40.0f;

    public static final androidx.compose.foundation.shape.RoundedCornerShape trackShape;

    public static final long trackColor;

    public static final float trackAlpha = 0.65f;

    static {
        androidx.compose.foundation.shape.RoundedCornerShape cornerShape = androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(8);
        trackShape = cornerShape;
        trackColor = b2.X_2Kt.b(androidx.compose.ui.graphics.Color.Companion, 0.2f, b2.X_2Kt.getC(androidx.compose.ui.graphics.Color.Companion));
    }
}
