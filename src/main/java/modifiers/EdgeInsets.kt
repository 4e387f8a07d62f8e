package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp

/**
 * Fades the content out over [top] at its top edge and [bottom] at its bottom edge, so that
 * scrolled content does not end in a hard cut.
 */
fun Modifier.edgeInsets(top: Dp, bottom: Dp): Modifier = this
    .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
    .drawWithContent {
        drawContent()
        val topPx = top.toPx()
        val bottomPx = bottom.toPx()
        if (topPx > 0f) {
            drawRect(
                brush = Brush.verticalGradient(listOf(Color.Transparent, Color.Black), 0f, topPx),
                size = size.copy(height = topPx),
                blendMode = BlendMode.DstIn,
            )
        }
        if (bottomPx > 0f) {
            drawRect(
                brush = Brush.verticalGradient(listOf(Color.Black, Color.Transparent), size.height - bottomPx, size.height),
                topLeft = androidx.compose.ui.geometry.Offset(0f, size.height - bottomPx),
                size = size.copy(height = bottomPx),
                blendMode = BlendMode.DstIn,
            )
        }
    }
