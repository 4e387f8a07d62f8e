package app.util

import kotlin.math.roundToInt

/** The nearest Int, or null where there is none (NaN, infinite or out of the Int range). */
fun roundToIntOrNull(value: Double): Int? =
    if (value.isFinite() && value >= Int.MIN_VALUE && value <= Int.MAX_VALUE) value.roundToInt() else null
