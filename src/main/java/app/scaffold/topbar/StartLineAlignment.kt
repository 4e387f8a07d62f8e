package app.scaffold.topbar

import androidx.compose.ui.layout.*

/**
 * Alignment that takes its line position from [Placeable.a_3] of the placeable
 * and its bias from the lower 32 bits of the packed value.
 */
interface StartLineAlignment : Alignment {
    override fun getLinePosition(placeable: Placeable): Int = placeable.a_3

    /**
     * toInt keeps the lower 32 bits, which are read as raw Float bits rather than converted
     * numerically.
     */
    override fun getBias(value: Long): Float = Float.fromBits(value.toInt())
}
