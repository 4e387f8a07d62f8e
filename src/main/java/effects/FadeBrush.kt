package effects

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** [color] fading out from the top to the bottom. */
fun fadeBrush(color: Color): Brush = Brush.verticalGradient(listOf(color, color.copy(alpha = 0f)))
