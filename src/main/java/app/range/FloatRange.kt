package app.range

/**
 * A span of floats from lower to upper.
 */
data class FloatRange(val lower: Float, val upper: Float)
