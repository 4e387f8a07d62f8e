/*
 * Holds shared chart constants: a corner radius, a fill dimension floored at that radius as Dp,
 * three float sizes and label pairs of text and resource id.
 */
package app.sleep.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atLeast

object ChartDefaults {
  @JvmField
  val cornerRadius = 200f

  @JvmField
  val spreadDimension: Dimension

  init {
    // The spread dimension carries cornerRadius, 200, as a Dp value: its least size.
    spreadDimension = Dimension.fillToConstraints.atLeast(Dp(cornerRadius))
  }

  @JvmField
  val BreathingDataFields = listOf<Function1<Any?, Any?>>(ValueMapper(1), ValueMapper(2))

  @JvmField
  val LARGE = 48.0f

  @JvmField
  val MEDIUM = 32.0f

  @JvmField
  val SMALL = 18.0f

  @JvmField
  val LabelData = listOf(
    Pair("7", 2131952596),
    Pair("28", 2131952595)
  )
}
