/*
 * Draws content into an offscreen layer, then masks its top and bottom strips with DstIn
 * gradients, which keep each pixel only as far as the gradient is opaque; the offscreen layer
 * keeps the mask off whatever lies beneath.
 */
package app.ui.effects

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp

/** Fades vertically scrolling content out over [top] at its top edge and [bottom] at its bottom edge. */
fun Modifier.fadingEdges(top: Dp, bottom: Dp): Modifier =
    graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
        .drawWithContent {
            // The content is drawn first so the masks have pixels to cut.
            drawContent()
            val topPx = top.toPx()
            val bottomPx = bottom.toPx()
            drawRect(
                Brush.verticalGradient(listOf(Color.Transparent, Color.Black), 0f, topPx),
                size = Size(size.width, topPx),
                blendMode = BlendMode.DstIn,
            )
            // For a height of 500 px and a bottomPx of 48, the mask spans 452 to 500 and fades
            // from opaque to clear.
            drawRect(
                Brush.verticalGradient(listOf(Color.Black, Color.Transparent), size.height - bottomPx, size.height),
                topLeft = Offset(0f, size.height - bottomPx),
                size = Size(size.width, bottomPx),
                blendMode = BlendMode.DstIn,
            )
        }
