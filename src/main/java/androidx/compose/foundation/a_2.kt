package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * foundation's background modifiers under the short name that the tree's hand-written bodies use. A colour
 * is given boxed or packed in a Long; a trailing mask names the arguments left at their default (bit 0 the
 * first after the modifier). Each hands on to the library.
 */
object a_2 {
    /** background(brush, shape), the shape a rectangle where left at its default */
    @JvmStatic
    fun a(modifier: Modifier, brush: Brush, shape: Shape?, mask: Int): Modifier =
        modifier.background(brush, if (mask and 2 != 0 || shape == null) RectangleShape else shape)

    /** background(color, shape) */
    @JvmStatic
    fun b(modifier: Modifier, color: Any, shape: Shape): Modifier =
        modifier.background(if (color is Color) color else Color((color as Long).toULong()), shape)
}
