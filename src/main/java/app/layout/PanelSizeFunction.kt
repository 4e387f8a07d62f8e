/*
 * Computes the header panel's height as a Dp each time it is invoked, for use as derived state.
 * The measured height is clamped to the allowed share of the available height, shifted by the
 * offset and kept non-negative. When fixed is true, it instead returns the upper share of
 * maxHeight.
 */
package app.layout

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.takeOrElse
import ui.dpToPx

internal class PanelSizeFunction(
    private val scope: BoxWithConstraintsScope,
    private val density: Density,
    private val offset: Dp,
    private val paddings: ScreenDefaults,
    private val state: MutableState<IntSize>,
    private val fixed: Boolean
) : () -> Dp {
    override fun invoke(): Dp {
        val total = dpToPx(scope.maxHeight.takeOrElse { 0.dp }, density)
        val offPx = with(density) { offset.toPx() }
        val measured = state.value.height.toFloat()
        // The measured panel height is kept within the allowed fraction of the available height.
        val range = (paddings.offsetFraction.start * total)..(paddings.offsetFraction.endInclusive * total)
        // Example: with total 2000 and a measured height of 1200, the range is 500..900, so the
        // result is 900 plus the offset in pixels.
        val clamped = (measured.coerceIn(range) + offPx).coerceAtLeast(0f)
        val height = with(density) { clamped.toDp() }.takeIf { !fixed }
            ?: (scope.maxHeight * paddings.offsetFraction.endInclusive)
        return height
    }
}
