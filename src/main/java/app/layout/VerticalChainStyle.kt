/*
 * Mirrors HorizontalChainStyle on the vertical axis: it builds a vertical chain, gives each slot
 * the full width and 1/size of the height, and converts the y half of a packed long.
 */
package app.layout

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.constraintlayout.compose.ChainStyle as b_2
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope as i_2
import androidx.constraintlayout.compose.LayoutReference as d_2
import kotlin.math.roundToInt
import androidx.compose.ui.Modifier
import ui.ModifierCompanion

object VerticalChainStyle : LayoutHelperBase() {

    override fun applyConstraints(
        contentCreator: i_2,
        elements: Array<out d_2>,
        chainStyle: b_2
    ) {
        contentCreator.createVerticalChain(*elements, chainStyle = chainStyle)
    }

    override fun getAnchor(size: Int): Modifier {
        // A size of 4 gives each slot 0.25 of the height; a size of 0 makes the fraction Infinity.
        return ModifierCompanion.INSTANCE.fillMaxWidth(1f)
            .fillMaxHeight(1f / size)
    }

    // Height part of a packed size
    override fun toInt(size: Long): Int {
        // The cast keeps bit 31 as the sign, so a low half of 0xFFFFFFFD reads as -3.
        return (size and 0xffffffffL).toInt()
    }

    // Packs the rounded offset as y, with x = 0
    override fun toLong(offset: Float): Long {
        // Example: 12.6f rounds to 13 in the low half. The mask stops a negative value such as -3
        // from spreading sign bits into the high half.
        return (0L shl 32) or (offset.roundToInt().toLong() and 0xffffffffL)
    }
}
