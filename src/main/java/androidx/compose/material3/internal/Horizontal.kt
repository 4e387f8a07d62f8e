/*
 * Computes a menu's horizontal position from an anchor's bounds. It adds together the anchor's
 * alignment value, the negated menu alignment value and a fixed offset whose sign flips in
 * right-to-left layouts. Equality and hashing cover all three constructor properties.
 */
package androidx.compose.material3.internal

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.Alignment

class Horizontal(
    val menuAlignment: Alignment.Horizontal,
    val anchorAlignment: Alignment.Horizontal,
    val offset: Int,
) : t0_2 {
    override fun a(
        anchorBounds: l3.k,
        windowSize: Long,
        menuWidth: Int,
        layoutDirection: LayoutDirection,
    ): Int {
        val anchorAlignmentOffset = anchorAlignment.a(0, anchorBounds.d(), layoutDirection)
        // Negated, so a larger value for menuWidth moves the result toward smaller coordinates.
        val menuAlignmentOffset = -menuAlignment.a(0, menuWidth, layoutDirection)

        val offset =
            if (layoutDirection == LayoutDirection.Ltr) {
                this.offset
            } else {
                -this.offset
            }

        // Example: anchorBounds.a 100, anchor alignment offset 20, menu alignment offset -30 and
        // offset 8 in RTL give 100 + 20 - 30 - 8 = 82.
        return anchorBounds.a + anchorAlignmentOffset + menuAlignmentOffset + offset
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Horizontal) return false

        if (menuAlignment != other.menuAlignment) return false
        if (anchorAlignment != other.anchorAlignment) return false
        if (offset != other.offset) return false

        return true
    }

    override fun hashCode(): Int {
        var result = menuAlignment.hashCode()
        result = 31 * result + anchorAlignment.hashCode()
        result = 31 * result + offset
        return result
    }

    override fun toString(): String = "Horizontal(menuAlignment=$menuAlignment, anchorAlignment=$anchorAlignment, offset=$offset)"
}
