package shapes

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import kotlin.math.cos
import kotlin.math.sin

/**
 * A bowed bottom edge: the circular arc of [sweepAngle] degrees over a chord of [width], running
 * from (width, 0) back to (0, 0) and sagging downwards between them.
 */
class BorderShape(val width: Float, val sweepAngle: Float) {

    val path: Lazy<Path> = lazy {
        val half = Math.toRadians(sweepAngle / 2.0)
        val radius = (width / (2.0 * sin(half))).toFloat()
        val sag = (radius * (1.0 - cos(half))).toFloat()
        // The centre lies above the chord's midpoint, so the arc's lowest point is at y = sag.
        val centerY = sag - radius
        Path().apply {
            moveTo(width, 0f)
            arcTo(
                Rect(width / 2f - radius, centerY - radius, width / 2f + radius, centerY + radius),
                90f - sweepAngle / 2f,
                sweepAngle,
                false
            )
        }
    }
}
