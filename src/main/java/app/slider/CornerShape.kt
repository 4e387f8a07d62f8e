package app.slider

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Full-height rectangle whose left edge lies at leftFraction of the width (at most width - 1)
 * and whose right edge lies at rightFraction of the width (at least 1).
 */
class CornerShape(
    val leftFraction: Float,
    val rightFraction: Float,
) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // Both fractions scale the width, and the height is always spanned in full. For example,
        // width 100 with fractions 0.2 and 0.6 gives left 20 and right 60.
        val horizontalInset = minOf(size.width * leftFraction, size.width - 1f)
        val rightEdge = maxOf(size.width * rightFraction, 1f)
        return Outline.Rectangle(Rect(horizontalInset, 0f, rightEdge, size.height))
    }
}
