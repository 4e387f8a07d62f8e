package app.layout

import androidx.constraintlayout.compose.b_2
import androidx.constraintlayout.compose.d_2
import androidx.constraintlayout.compose.i_2
import math.Rounding
import ui.Modifier
import ui.ModifierCompanion

object HorizontalChainStyle : LayoutHelperBase() {

    override fun applyConstraints(
        contentCreator: i_2,
        elements: Array<out d_2>,
        chainStyle: b_2
    ) {
        contentCreator.b(*elements, chainStyle)
    }

    /**
     * Each of size items gets 1/size of the main axis. For example, 4 items get 0.25 each.
     */
    override fun getAnchor(size: Int): Modifier {
        return androidx.compose.foundation.layout.d_2.e(
            androidx.compose.foundation.layout.d_2.c(ModifierCompanion.INSTANCE, 1f), 1f / size)
    }

    // Width part of a packed size
    override fun mainAxisSize(size: Long): Int {
        // The width is the high word. For example, a packed width 100 and height 50 gives 100.
        return (size shr 32).toInt()
    }

    // Packs the rounded offset as x, with y = 0
    override fun mainAxisOffset(offset: Float): Long {
        // Negative offsets sign-extend safely here because the shift pushes them fully into the
        // high word. For example, 12.6 becomes 13 shl 32.
        return (Rounding.roundToInt(offset).toLong() shl 32) or (0L and 0xffffffffL)
    }
}
