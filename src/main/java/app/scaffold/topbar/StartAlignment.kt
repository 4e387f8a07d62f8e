/*
 * Computes a packed Long position whose y is always contentRect.top in Ltr. There, mode 0 puts the
 * child flush with the right edge of the space and other modes put it at x = 0. In Rtl both modes
 * hand off to an AlignmentPresets entry evaluated as Ltr, so the result there depends on that
 * preset.
 */
package app.scaffold.topbar

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.IntRect

class StartAlignment(
    private val mode: Int,
) : Alignment, StartLineAlignment {
    override fun align(
        size: Long,
        space: Long,
        layoutDirection: LayoutDirection,
        contentRect: IntRect,
    ): Long {
        return when(mode) {
            0 -> when(layoutDirection) {
                LayoutDirection.Ltr -> {
                    val containerEndX = (space shr 32).toInt()
                    val startOffset = contentRect.top

                    // The upper 32 bits are widths: a space width of 400 and a child width of 48
                    // give x = 352.
                    val x = containerEndX - (size shr 32).toInt()
                    val y = startOffset

                    (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
                }
                LayoutDirection.Rtl -> AlignmentPresets.End.align(size, space, LayoutDirection.Ltr, contentRect)
            }
            else -> when(layoutDirection) {
                LayoutDirection.Ltr -> {
                    val startOffset = contentRect.top

                    val x = 0
                    val y = startOffset

                    (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
                }
                LayoutDirection.Rtl -> AlignmentPresets.Start.align(size, space, LayoutDirection.Ltr, contentRect)
            }
        }
    }
}
