package app.audio.meter

import kotlin.math.max
import kotlin.math.min

/** Capping.linear: holds the value within 0 and [limit]; a negative limit gives 0. */
internal fun additive(value: Float, limit: Float): Float = max(min(value, limit), 0.0f)

/**
 * Capping.logarithmic: wraps the value by one step of [limit], so 7 with 5 gives 2 and -1 with 5
 * gives 4.
 */
internal fun logarithmicDamping(value: Float, limit: Float): Float = when {
    value > limit -> value - limit
    value < 0.0f -> value + limit
    else -> value
}

/** Capping.none: the value as it is. */
@Suppress("UNUSED_PARAMETER")
internal fun identity(value: Float, limit: Float): Float = value
