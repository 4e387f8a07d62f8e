package j0

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Foundation's WindowInsets under the short name that the layout bodies use, its four sides under their
 * short names: a left, b top, c right, d bottom, in pixels.
 */
interface u1_2 : WindowInsets {
    fun a(density: Density, layoutDirection: LayoutDirection): Int
    fun b(density: Density): Int
    fun c(density: Density, layoutDirection: LayoutDirection): Int
    fun d(density: Density): Int

    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int = a(density, layoutDirection)
    override fun getTop(density: Density): Int = b(density)
    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int = c(density, layoutDirection)
    override fun getBottom(density: Density): Int = d(density)
}
