package app.scaffold.topbar

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.IntRect

class OriginAlignment(
    private val mode: Int,
) : Alignment {
    override fun align(
        size: Long,
        space: Long,
        layoutDirection: LayoutDirection,
        contentRect: IntRect,
    ): Long {
        return when(mode) {
            // Mode 0 in Ltr returns contentRect.topLeft unchanged. In Rtl, x is mirrored against the
            // space width and y comes from contentRect.top. Every other mode, End included, returns
            // 0L, which is (0, 0).
            0 -> when(layoutDirection) {
                LayoutDirection.Ltr -> (contentRect.left.toLong() shl 32) or (contentRect.top.toLong() and 0xFFFFFFFFL)
                LayoutDirection.Rtl -> {
                    val endOffset = contentRect.right
                    val spaceWidth = (space shr 32).toInt()

                    val x = spaceWidth - endOffset
                    val y = contentRect.top

                    (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
                }
            }
            else -> 0L
        }
    }

    companion object {
        val Start = OriginAlignment(0)
        val End = OriginAlignment(1)
    }
}
