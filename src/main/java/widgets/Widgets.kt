package widgets

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

/** An icon drawn in [tint]. */
@Composable
fun TintedIcon(painter: Painter, modifier: Modifier = Modifier, tint: Color, contentDescription: String?) =
    Icon(painter = painter, contentDescription = contentDescription, modifier = modifier, tint = tint)

/** Scales the content by [scaleX] and [scaleY] about its centre. */
fun Modifier.scaleBy(scaleX: Float, scaleY: Float): Modifier = scale(scaleX, scaleY)

/** A shadow [elevation] high above the top edge only (a bottom bar lifted over the content). */
fun Modifier.topShadow(elevation: Dp): Modifier = drawBehind {
    val height = elevation.toPx()
    drawRect(
        brush = Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.2f)), startY = -height, endY = 0f),
        topLeft = Offset(0f, -height),
        size = Size(size.width, height),
    )
}
