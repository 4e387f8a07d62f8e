package app.chart

/**
 * One bar of [RectsData], in fractions of the canvas: its left edge, its top measured up from the
 * bottom, and its width. [hasFill] and [hasStroke] round its top-left and top-right corners.
 */
data class BarAnimation(
    val xFraction: Float,
    val yFraction: Float,
    val widthFraction: Float,
    val hasFill: Boolean,
    val hasStroke: Boolean,
)
