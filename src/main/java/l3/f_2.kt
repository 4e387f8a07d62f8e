package l3

import androidx.compose.ui.unit.Dp

/** Compose UI's Dp on its float value, under the short name that the hand-written bodies call. */
object f_2 {
    /** Whether the two dp values are equal (Dp's equals). */
    @JvmStatic
    fun a(first: Float, second: Float): Boolean = Dp(first) == Dp(second)

    /** The dp value as Dp prints it ("12.0.dp"). */
    @JvmStatic
    fun b(value: Float): String = Dp(value).toString()
}
