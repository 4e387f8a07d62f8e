package app.sleep.ui

import androidx.constraintlayout.compose.DimensionDescription
import unit.Dp

object ChartDefaults {
  @JvmField
  val cornerRadius = 200f

  @JvmField
  val spreadDimension: DimensionDescription

  init {
    val description = DimensionDescription(null, "spread")
    val bounds = description.b
    // The spread dimension carries cornerRadius, 200, as a Dp value.
    bounds.b = Dp(cornerRadius)
    bounds.a = null
    spreadDimension = description
  }

  /**
   * Left and right slide offsets, from ValueMapper kinds 1 and 2.
   */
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
