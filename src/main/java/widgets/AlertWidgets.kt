package widgets

import app.util2.SharedHelpers
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A decorative image (no content description): SharedHelpers.PainterImage under the name the alert imports. */
@Composable
fun PainterImage(painter: Painter, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) =
    SharedHelpers.PainterImage(painter, modifier, contentDescription = null, contentScale = contentScale)

/** Fades the content out to transparent over [top] dp at its top edge and [bottom] at its bottom edge. */
fun Modifier.fadingEdge(top: Int, bottom: Dp): Modifier = graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
    .drawWithContent {
        drawContent()
        val topPx = top.dp.toPx()
        val bottomPx = bottom.toPx()
        if (topPx > 0f) {
            drawRect(Brush.verticalGradient(listOf(Color.Transparent, Color.Black), 0f, topPx), blendMode = BlendMode.DstIn)
        }
        if (bottomPx > 0f) {
            drawRect(
                Brush.verticalGradient(listOf(Color.Black, Color.Transparent), size.height - bottomPx, size.height),
                blendMode = BlendMode.DstIn
            )
        }
    }

/** Draws a thin thumb at the end edge showing where [state] has scrolled to; nothing when all content fits. */
fun Modifier.verticalScrollbar(state: ScrollState, width: Dp = 3.dp): Modifier = drawWithContent {
    drawContent()
    val max = state.maxValue
    if (max <= 0 || max == Int.MAX_VALUE) return@drawWithContent
    // Placed after verticalScroll, this draws in the content's space: the full content height,
    // shifted by the scroll offset.
    val total = size.height
    val viewport = total - max
    val thumbHeight = viewport * viewport / total
    val thumbTop = state.value + (viewport - thumbHeight) * state.value / max
    val thumbWidth = width.toPx()
    drawRoundRect(
        color = Color.White.copy(alpha = 0.4f),
        topLeft = Offset(size.width - thumbWidth, thumbTop),
        size = Size(thumbWidth, thumbHeight),
        cornerRadius = CornerRadius(thumbWidth / 2)
    )
}
