package app.graphics

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import styles.GradientColors

/** The colours of [colors] that are set, in order (start, middle, end). */
private fun GradientColors.setColors(): List<Color> =
    listOfNotNull(start, middle, end).map { Color(it.value.toULong()) }

/** A left-to-right gradient through the set colours of [colors]; one colour paints flat. */
fun gradientBrush(colors: GradientColors): Brush {
    val list = colors.setColors()
    return if (list.size == 1) SolidColor(list[0]) else Brush.horizontalGradient(list)
}

/** A gradient from the top-left to the bottom-right corner through the set colours of [colors]. */
fun linearGradientBrush(colors: GradientColors): Brush {
    val list = colors.setColors()
    return if (list.size == 1) SolidColor(list[0]) else Brush.linearGradient(list)
}

/** A top-to-bottom gradient through [colorStops] (offset, colour), as the screens' background gradients give them. */
fun gradientBrush(vararg colorStops: Pair<Float, Color>): Brush = Brush.verticalGradient(*colorStops)
