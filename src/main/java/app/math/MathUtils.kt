package app.math

import kotlin.math.roundToInt

/**
 * Rounding helpers for Java callers, handing on to kotlin.math.
 */
object MathUtils {
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /** A percentage as a whole number, rounded; NaN gives 0 rather than throwing. */
    @JvmStatic
    fun toPercent(value: Float): Int = Math.round(value)

    fun round(value: Double): Long = Math.round(value)

    fun roundToLong(value: Double): Long = Math.round(value)

    fun round(value: Float): Long = Math.round(value.toDouble())

    /** A count from a fractional size, rounded to the nearest whole number. */
    fun roundedSize(value: Double): Int = value.roundToInt()

    /** The indices from [from] up to, not including, [until]. */
    fun indexRange(from: Int, until: Int): IntRange = from until until
}
