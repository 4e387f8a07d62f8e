package app.mandala

/**
 * The recent motion that MotionState records: the current velocity and time-stamped series of
 * samples, each holding the last second of readings (at most maxSpeed samples a second).
 */
class WaveHistory(private val maxSpeed: Float) {

    class Sample(val time: Long, val value: Float)

    @Volatile
    var velocity: Float = 0f

    val positiveSeries = ArrayList<Sample>()
    val negativeSeries = ArrayList<Sample>()
    val signedSeries = ArrayList<Sample>()
    val magnitudeSeries = ArrayList<Sample>()

    /** Adds the value to the series and drops the samples older than one second. */
    fun appendSample(series: MutableList<Sample>, value: Float, timeMillis: Long) = synchronized(this) {
        series.add(Sample(timeMillis, value))
        trim(series, timeMillis)
    }

    /**
     * Keeps the peaks of the series: a value above the newest sample replaces it while it is still
     * rising, otherwise it starts a new entry.
     */
    fun trackPeak(series: MutableList<Sample>, value: Float, timeMillis: Long) = synchronized(this) {
        val last = series.lastOrNull()
        if (last != null && value >= last.value) {
            series[series.size - 1] = Sample(timeMillis, value)
        } else {
            series.add(Sample(timeMillis, value))
        }
        trim(series, timeMillis)
    }

    private fun trim(series: MutableList<Sample>, timeMillis: Long) {
        val limit = maxSpeed.toInt().coerceAtLeast(1)
        while (series.size > limit || (series.isNotEmpty() && timeMillis - series[0].time > 1000L)) {
            series.removeAt(0)
        }
    }
}
