/*
 * Links the given references into a horizontal ConstraintLayout chain and gives each slot the full
 * height and an equal share of the width. The mirror object VerticalChainStyle uses the same
 * members on the other axis.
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

object HorizontalChainStyle : LayoutHelperBase() {

    override fun applyConstraints(
        contentCreator: i_2,
        elements: Array<out d_2>,
        chainStyle: b_2
    ) {
        contentCreator.createHorizontalChain(*elements, chainStyle = chainStyle)
    }

    override fun getAnchor(size: Int): Modifier {
        // Each slot gets 1/size of the width, so a size of 4 gives 0.25 each; a size of 0 makes
        // the fraction Infinity.
        return ModifierCompanion.INSTANCE.fillMaxHeight(1f)
            .fillMaxWidth(1f / size)
    }

    // Width part of a packed size
    override fun toInt(size: Long): Int {
        return (size shr 32).toInt()
    }

    // Packs the rounded offset as x, with y = 0
    override fun toLong(offset: Float): Long {
        // Example: 12.6f rounds to 13, which the shift moves into the high 32 bits. The right side
        // is 0L and a mask, which is always 0, so the low half stays empty.
        return (offset.roundToInt().toLong() shl 32) or (0L and 0xffffffffL)
    }
}
