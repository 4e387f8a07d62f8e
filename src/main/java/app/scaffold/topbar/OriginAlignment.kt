package app.scaffold.topbar

import androidx.compose.ui.unit.LayoutDirection
import l3.*

class OriginAlignment(
    private val mode: Int,
) : Alignment {
    override fun align(
        size: Long,
        space: Long,
        layoutDirection: LayoutDirection,
        contentRect: k,
    ): Long {
        return when(mode) {
            // Mode 0 in Ltr returns contentRect.c() unchanged. In Rtl, x is mirrored against the
            // space width and y comes from contentRect.b. Every other mode, End included, returns
            // 0L, which is (0, 0).
            0 -> when(layoutDirection) {
                LayoutDirection.Ltr -> contentRect.c()
                LayoutDirection.Rtl -> {
                    val endOffset = contentRect.c
                    val spaceWidth = (space shr 32).toInt()

                    val x = spaceWidth - endOffset
                    val y = contentRect.b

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
