package stats

/**
 * Averages and percentiles of the values of one chart slot.
 */
object Statistics {
    @JvmStatic
    fun average(values: List<Double>): Double = values.average()

    /**
     * The value at [fraction] (0 to 1) of the sorted values, interpolated linearly between the two
     * nearest ranks.
     */
    @JvmStatic
    fun percentile(values: List<Double>, fraction: Double): Double {
        val sorted = values.sorted()
        val rank = fraction * (sorted.size - 1)
        val lower = kotlin.math.floor(rank).toInt()
        val upper = kotlin.math.ceil(rank).toInt()
        return sorted[lower] + (sorted[upper] - sorted[lower]) * (rank - lower)
    }
}
