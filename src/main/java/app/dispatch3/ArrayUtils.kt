package app.dispatch3

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** Helpers that the code reaches under this name. */
object ArrayUtils {
    /** [px] pixels as Dp at [density]. */
    @JvmStatic
    fun toDp(px: Int, density: Density): Dp = with(density) { px.toDp() }
}
