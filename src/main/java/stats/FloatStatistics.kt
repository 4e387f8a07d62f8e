package stats

import kotlin.math.sqrt

/** Arithmetic mean; NaN for an empty array. */
fun FloatArray.mean(): Float = if (isEmpty()) Float.NaN else (sumOf { it.toDouble() } / size).toFloat()

/** Mean and (population) standard deviation, in that order. */
fun FloatArray.meanAndStd(): Pair<Double, Double> {
    if (isEmpty()) return Pair(Double.NaN, Double.NaN)
    val mean = sumOf { it.toDouble() } / size
    val variance = sumOf { (it - mean) * (it - mean) } / size
    return Pair(mean, sqrt(variance))
}
