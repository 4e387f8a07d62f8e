package l3

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** Compose UI's Density under the short name that the composable bodies use. */
typealias c_2 = Density

/** density */
fun Density.a(): Float = density

/** Dp.toPx, the dp given as its Float value */
fun Density.z0(dp: Float): Float = Dp(dp).toPx()

/** Float.toDp, as the Float value of the Dp */
fun Density.Y(px: Float): Float = px.toDp().value

/** Int.toDp, as the Float value of the Dp */
fun Density.T(px: Int): Float = px.toDp().value
