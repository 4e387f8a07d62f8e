package uo

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Compose's Brush factories under the short name that the tree's hand-written composable bodies
 * call; each hands on to the library.
 */
object i1_2 {
    /** Brush.verticalGradient(*colorStops) */
    @JvmStatic
    fun I(vararg colorStops: Pair<Float, Color>): Brush = Brush.verticalGradient(*colorStops)
}
