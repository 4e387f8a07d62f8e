package r0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/** Rounded corner shapes: `a` is the circle; a(radius) rounds every corner by a radius in dp, a(percent) by a percent. */
object f_2 {
    @JvmField
    val a: RoundedCornerShape = CircleShape

    @JvmStatic
    fun a(radius: Float): RoundedCornerShape = RoundedCornerShape(Dp(radius))

    @JvmStatic
    fun a(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)

    /** Every corner rounded by [radius]. */
    @JvmStatic
    fun a(radius: Dp): RoundedCornerShape = RoundedCornerShape(radius)
}
