package brushes

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/**
 * A top-to-bottom gradient through [colors] (a bar item's badge colours); one colour paints flat and
 * none paints nothing. app.graphics.gradientBrush does the same for a GradientColors.
 */
fun gradientBrush(colors: List<Color>): Brush = when (colors.size) {
    0 -> SolidColor(Color.Transparent)
    1 -> SolidColor(colors[0])
    else -> Brush.verticalGradient(colors)
}
