/*
 * Places a child at the content rect's start edge, mirrored in Rtl, and either at the bottom of
 * the space (mode 0) or at the top (any other mode), packing x and y into one Long.
 */
package app.scaffold.topbar

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.IntRect

class ContentEndAlignment(
    private val mode: Int,
) : Alignment, EndLineAlignment {
    override fun align(
        size: Long,
        space: Long,
        layoutDirection: LayoutDirection,
        contentRect: IntRect,
    ): Long {
        // In Rtl the offset is mirrored from the right: space width 400 and contentRect.right 40 give
        // x = 360.
        val endOffset = when(layoutDirection) {
            LayoutDirection.Ltr -> contentRect.left
            LayoutDirection.Rtl -> (space shr 32).toInt() - contentRect.right
        }

        return when(mode) {
            0 -> {
                val spaceHeight = space.toInt()

                val x = endOffset
                // The lower 32 bits of space and size are heights: a space height of 56 and a
                // content height of 24 give y = 32.
                val y = spaceHeight - size.toInt()

                (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
            }
            else -> {
                val x = endOffset
                val y = 0

                (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
            }
        }
    }
}
