package app.scaffold.topbar

import androidx.compose.ui.layout.*

/**
 * Alignment that takes its line position from [Placeable.b] of the placeable
 * and its bias from the upper 32 bits of the packed value.
 */
interface EndLineAlignment : Alignment {
    override fun getLinePosition(placeable: Placeable): Int = placeable.b

    /**
     * Shifting right by 32 brings the upper half down before its bits are read as a Float.
     */
    override fun getBias(value: Long): Float = Float.fromBits((value shr 32).toInt())
}
