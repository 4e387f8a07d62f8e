package app.chart

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/** A line drawn along the bottom edge of a chart label or of the chart behind its content. */
data class LineDecoration(val color: Color, val thickness: Dp)

/** Draws each decoration, a LineDecoration, along the bottom; a chart label's decorations are such lines. */
fun DrawScope.drawDecorations(decorations: List<*>) {
    for (decoration in decorations) {
        decoration as LineDecoration
        // Line along the bottom edge
        val strokeWidth = decoration.thickness.toPx()
        drawLine(
            decoration.color,
            Offset(0f, size.height),
            Offset(size.width, size.height),
            strokeWidth
        )
    }
}
