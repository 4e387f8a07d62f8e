package app.ui.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

// Feature spec bundling item dimensions, colors, and scale function.
class PagerScaleSpec(
    val itemSize: Dp,
    val itemSpacing: Dp,
    val selectedColor: Color,
    val unselectedColor: Color,
    val unselectedScale: (Float) -> Float
)
