package app.util3

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** Sizes for drawing code: dp to pixels at a density. */
object ChartUtils {
    /** [dp] in pixels at [density]. */
    @JvmStatic
    fun toPx(dp: Dp, density: Density): Float = with(density) { dp.toPx() }
}
