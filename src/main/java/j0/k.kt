package j0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Arrangement under the short names that the tree's hand-written layout bodies use. `a` packs the
 * children at the start of either axis (Top in a column, Start in a row).
 */
object k {
    @JvmField
    val a: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(0.dp)

    @JvmField
    val c: Arrangement.HorizontalOrVertical = Arrangement.Center

    @JvmField
    val d: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly

    @JvmField
    val e: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    @JvmField
    val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceAround

    /** Arrangement.spacedBy */
    @JvmStatic
    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))

    /** Arrangement.spacedBy, given as a Dp */
    @JvmStatic
    fun g(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)
}
