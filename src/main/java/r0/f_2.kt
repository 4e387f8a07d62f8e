package r0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/** Rounded corner shapes for Java callers: a(radius) rounds every corner by a radius in dp. */
object f_2 {
    @JvmStatic
    fun a(radius: Float): RoundedCornerShape = RoundedCornerShape(Dp(radius))
}
