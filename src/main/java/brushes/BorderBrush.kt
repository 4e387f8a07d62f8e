package brushes

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** A border painted flat in [color] (Compose's SolidColor), under the name that the recordings footer calls. */
fun borderBrush(color: Color): Brush = SolidColor(color)
