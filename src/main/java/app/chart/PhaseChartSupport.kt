package app.chart

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.theme.ThemeSpec
import app.theme3.AppColors
import com.dorbenor.ui.chart.PriraLorChartPhase

/** The theme's four phase colours from the top band (Awake) down to Deep: its primary gradient. */
fun ThemeSpec.phaseColors(): List<Color> = gradientPrimary.map { it as Color }

/** The phase's band from the top, the index of its colour in phaseColors. */
val PriraLorChartPhase.index: Int
    get() = ordinal

/** Laid over the band of the selected phase. */
val AppColors.phaseHighlight: Color
    get() = Color(whiteFaint.toULong())

/** The line along the bottom of the awakenings chart. */
val AppColors.baselineColor: Color
    get() = Color(dividerColor.toULong())

/** The height of one phase band: a quarter of the chart's height, one band per phase. */
fun phaseBandHeight(scope: DrawScope): Float = scope.size.height / 4

/** A packed offset boxed as Offset, for the Java segment builder. */
fun boxOffset(packed: Long): Any = Offset(packed)

/** A packed size boxed as Size, for the Java segment builder. */
fun boxSize(packed: Long): Any = Size(packed)
