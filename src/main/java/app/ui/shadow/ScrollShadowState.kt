package app.ui.shadow

import analytics2.MappedFunction
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import app.theme3.AppDimens

class ScrollShadowState(
    val scrollTranslate: MappedFunction
) {
    val elevation: Dp = AppDimens.smallPadding
    /**
     * This path is reused and reset on every draw instead of being allocated per frame.
     */
    val outline: Path = Path()

    /**
     * The outline as a shape: its bottom edge lies one elevation above the bottom and bows down by elevation
     * plus [progress] where that is above zero.
     */
    fun shape(progress: Float): Shape = object : Shape {
        override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
            val px = with(density) { elevation.toPx() }
            val bottom = size.height - px
            val sag = (px + progress).coerceAtLeast(0f)
            val path = Path()
            path.moveTo(0f, 0f)
            path.lineTo(size.width, 0f)
            path.lineTo(size.width, bottom)
            path.quadraticTo(size.width / 2f, bottom + 2f * sag, 0f, bottom)
            path.close()
            return Outline.Generic(path)
        }
    }
}
