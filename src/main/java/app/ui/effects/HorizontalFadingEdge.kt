/*
 * Fades a row's left and right edges by drawing it offscreen and masking both sides with DstIn
 * gradients, so only this content is cut, not what lies beneath.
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
import androidx.compose.ui.unit.dp

/**
 * This is the width of each faded strip, turned into pixels at draw time so it follows the screen
 * density.
 */
private val edgeLength = 24.dp

/** Fades a horizontally scrolling row out at its start and end edges. */
fun Modifier.fadingEdgeHorizontal(): Modifier =
    graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
        .drawWithContent {
            drawContent()
            val px = edgeLength.toPx()
            drawRect(
                Brush.horizontalGradient(listOf(Color.Transparent, Color.Black), 0f, px),
                size = Size(px, size.height),
                blendMode = BlendMode.DstIn,
            )
            // For a width of 300 px at density 2 (48 px), the end strip covers 252 to 300.
            drawRect(
                Brush.horizontalGradient(listOf(Color.Black, Color.Transparent), size.width - px, size.width),
                topLeft = Offset(size.width - px, 0f),
                size = Size(px, size.height),
                blendMode = BlendMode.DstIn,
            )
        }
