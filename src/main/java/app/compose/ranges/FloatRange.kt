package app.compose.ranges

/**
 * The float span from [start] to [end] that the chart axes spread their labels over.
 */
data class FloatRange(val start: Float, val end: Float)
