/*
 * Helpers for random picks and for rescaling ranges.
 */
package app.util4

import android.util.Range
import kotlin.random.Random

private val fullRange = IntRange(1, Int.MAX_VALUE)

fun IntRange.randomIntIn(): Int {
    // The result can equal first but is always below last.
    return Random.nextInt(first, last)
}

fun Range<Float>.normalizeRange(offset: Float, scale: Float): Range<Float> {
    // A zero scale would divide by zero, so the code returns a fixed midpoint range. A nonzero
    // example: bounds 10 to 20 with offset 10 and scale 20 give 0 to 0.5.
    return if(scale == 0f) {
        Range(0.5f, 0.5f)
    } else {
        Range((lower - offset) / scale, (upper - offset) / scale)
    }
}
