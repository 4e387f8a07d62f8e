package app.scaffold.topbar

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.IntRect

/**
 * A contract for aligning content within the available space of a border layout.
 *
 * @see AlignmentPresets
 */
public interface Alignment {
    /**
     * Aligns the content in the available [space].
     *
     * @param size The dimensions of the content to align.
     * @param space The available dimensions.
     * @param layoutDirection The current layout direction.
     * @param contentRect The content bounds used as reference.
     * @return The position of the child, packed as a [Long] with x in the upper and y in the lower 32 bits.
     */
    public fun align(
        size: Long,
        space: Long,
        layoutDirection: LayoutDirection,
        contentRect: IntRect,
    ): Long

    /**
     * Returns an offset along the relevant axis taken from the given [placeable]; 0 by default.
     *
     * @param placeable The neighboring element to align against.
     * @return An offset value along the relevant axis.
     */
    public fun getLinePosition(placeable: Placeable): Int = 0

    /**
     * Reads a bias from the packed [value]; 0 by default.
     *
     * @param value Packed value the bias is read from.
     * @return The bias value.
     */
    public fun getBias(value: Long): Float = 0f

    /**
     * DEFAULT is the AlignmentPresets object itself, so DEFAULT.Start and AlignmentPresets.Start
     * are the same instance. Packed values put x in the upper and y in the lower 32 bits; x=3, y=5
     * packs to (3 shl 32) or 5.
     */
    public companion object {
        public val DEFAULT: AlignmentPresets = AlignmentPresets
    }
}
