package d2

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

/*
 * Compose UI's DrawScope under the short name that the compiled bodies use, its drawing calls on
 * packed values (offsets, sizes, radii and colours in a Long); a trailing mask names the
 * arguments left at their default (bit 0 the first).
 */

typealias d_2 = DrawScope

/** The size of the drawing area, packed (width in the high 32 bits). */
fun DrawScope.g(): Long = size.packedValue

/** drawRect(brush, topLeft, size, alpha, style) */
fun DrawScope.Companion.s0(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int) {
    scope.drawRect(
        brush,
        if (mask and 2 != 0) Offset.Zero else Offset(topLeft),
        if (mask and 4 != 0) scope.size else Size(size),
        if (mask and 8 != 0) 1f else alpha,
        if (mask and 16 != 0 || style == null) Fill else style,
    )
}

/** drawRoundRect(color, topLeft, size, cornerRadius, style) */
fun DrawScope.Companion.u(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, mask: Int) {
    val offset = if (mask and 2 != 0) Offset.Zero else Offset(topLeft)
    scope.drawRoundRect(
        Color(color.toULong()),
        offset,
        // The library's default size is the area's size less the offset.
        if (mask and 4 != 0) Size(scope.size.width - offset.x, scope.size.height - offset.y) else Size(size),
        if (mask and 8 != 0) CornerRadius.Zero else CornerRadius(cornerRadius),
        if (mask and 16 != 0 || style == null) Fill else style,
    )
}
