package app.core

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** Compose brushes under the short name that the compiled bodies call. */
object i1_2 {
    /** A brush of one colour ([color] packed as a Long); the other slots keep their defaults. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun H(color: Long, start: Float, end: Float, mask: Int): Brush = SolidColor(Color(color.toULong()))

    /** Brush.horizontalGradient(colors, startX, endX): bits 1 and 2 of [mask] leave the ends at the whole width. */
    @JvmStatic
    fun H(colors: List<Color>, startX: Float, endX: Float, mask: Int): Brush = Brush.horizontalGradient(
        colors, if (mask and 2 != 0) 0f else startX, if (mask and 4 != 0) Float.POSITIVE_INFINITY else endX
    )
}
