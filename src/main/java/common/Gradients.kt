package common

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

/** The theme gradients: a vertical gradient through the colours (Brush.verticalGradient). */
object Gradients {
    /**
     * Brush.verticalGradient(colors, startY, endY, tileMode) with the arguments whose bits are set in [defaults] left
     * at their defaults (bit 1 startY, bit 2 endY, bit 3 tileMode). The colours are Colors, boxed or not.
     */
    @JvmStatic
    fun fromColors(colors: List<*>, startY: Float, endY: Float, defaults: Int): Brush = Brush.verticalGradient(
        colors.map { it as Color },
        if (defaults and 2 != 0) 0f else startY,
        if (defaults and 4 != 0) Float.POSITIVE_INFINITY else endY,
        TileMode.Clamp,
    )

    /** Brush.verticalGradient through the colour stops (fraction to colour), as the theme gives them. */
    @JvmStatic
    fun fromColorStops(vararg colorStops: Pair<Float, Color>): Brush = Brush.verticalGradient(*colorStops)
}
