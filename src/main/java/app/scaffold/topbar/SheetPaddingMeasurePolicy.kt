/*
 * Lays out a sheet's children inside padding. Each child is measured with the padding taken off
 * the constraints, and all children are placed at the same padded top-start corner. The layout's
 * size is the largest child plus the padding, kept within the incoming constraints.
 */
package app.scaffold.topbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset

/** Measures the sheet's children inside [contentPadding] and sizes the layout to the largest child plus the padding. */
internal class SheetPaddingMeasurePolicy(val contentPadding: PaddingValues) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Start and end follow layoutDirection, so in Rtl the start padding is on the right side.
        val start = contentPadding.calculateStartPadding(layoutDirection).roundToPx()
        val top = contentPadding.calculateTopPadding().roundToPx()
        val horizontal = start + contentPadding.calculateEndPadding(layoutDirection).roundToPx()
        val vertical = top + contentPadding.calculateBottomPadding().roundToPx()
        // For example, a max width of 400 px with 16 px of padding on each side lets children be
        // at most 368 px wide.
        val placeables = measurables.map { it.measure(constraints.offset(-horizontal, -vertical)) }
        // With no children, the size is the padding alone.
        val width = constraints.constrainWidth((placeables.maxOfOrNull { it.width } ?: 0) + horizontal)
        val height = constraints.constrainHeight((placeables.maxOfOrNull { it.height } ?: 0) + vertical)
        return layout(width, height) {
            placeables.forEach { it.placeRelative(start, top) }
        }
    }
}
