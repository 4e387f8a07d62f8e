package app.core

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A vertical gradient through the given colour stops. */
fun toBrush(vararg colorStops: Pair<Float, Color>): Brush = Brush.verticalGradient(*colorStops)
