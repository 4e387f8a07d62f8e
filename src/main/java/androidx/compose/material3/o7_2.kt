package androidx.compose.material3

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Material 3's ripple functions under the short name that the tree's hand-written bodies call: `a` is
 * LocalRippleConfiguration; colours come packed in a Long and radii as the Float value of their dp.
 * Each hands on to the library.
 */
object o7_2 {
    @JvmField
    val a: ProvidableCompositionLocal<RippleConfiguration?> = LocalRippleConfiguration

    /** ripple(bounded, radius, color) */
    @JvmStatic
    fun a(bounded: Boolean, radius: Float, color: Long): IndicationNodeFactory = ripple(bounded, Dp(radius), Color(color.toULong()))

    /** ripple(bounded, radius, color) with defaults: mask bit 0 bounded, bit 1 radius, bit 2 color. */
    @JvmStatic
    fun b(radius: Float, mask: Int, color: Long, bounded: Boolean): IndicationNodeFactory = ripple(
        if (mask and 1 != 0) true else bounded,
        if (mask and 2 != 0) Dp.Unspecified else Dp(radius),
        if (mask and 4 != 0) Color.Unspecified else Color(color.toULong())
    )
}
