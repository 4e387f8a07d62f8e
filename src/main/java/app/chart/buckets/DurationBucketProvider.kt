package app.chart.buckets

import androidx.compose.ui.util.lerp
import app.compose.ranges.FloatRange
import app.timeutil.truncate
import kotlin.math.ceil
import org.threeten.bp.Duration
import org.threeten.bp.LocalTime

/*
    Generates evenly spread buckets for a chart axis.

    Takes a start, a duration and a base unit; the bucket times are snapped to
    multiples of the base unit so that the labels come out round.
 */
class DurationBucketProvider(
    private val bucketSize: Duration,
    private val start: LocalTime,
    private val interval: Duration
) : RangeSource {
    private val normalizedBoundaries: FloatRange = RangeDefaults.defaultRange

    private val bucketCount: Int = 5

    private val from: LocalTime = start
    private val duration: Duration = bucketSize
    private val baseUnit: Duration = interval

    init {
        // Snapping divides by the base unit, so zero is rejected.
        require(baseUnit.seconds > 0) { "Invalid baseUnit:$baseUnit, must be > 0!" }
    }

    override fun size(): Int = bucketCount

    override fun itemsAt(durationInSeconds: Int): List<RangeItem> {
        // There are at most five buckets and never more than durationInSeconds. Zero or a negative
        // value yields an empty list.
        val numBuckets = minOf(bucketCount, durationInSeconds)
        if (numBuckets == 0) return emptyList()
        // truncate from to a round value so that the generated labels are round as well
        val roundFrom = from.truncate(baseUnit).toSecondOfDay()
        val baseUnitNanos = baseUnit.seconds
        val baseUnitAbs = Math.abs(baseUnitNanos)
        // Rounds away from zero to whole base units and keeps the sign. Example: duration 130 with
        // base unit 60 gives ceil(130/60) = 3, so 180.
        val roundDurationNanos = ceil(
            Math.abs(duration.seconds).toDouble() / baseUnitAbs
        ).toLong() * baseUnitAbs * java.lang.Long.signum(duration.seconds)
        // One tick per base unit, counting both ends, with integer division. Example: 180 / 60 + 1
        // = 4.
        val maxTicks = (roundDurationNanos / baseUnitNanos + 1f).toInt()
        // Take whichever is smaller
        val finalNumBuckets = minOf(numBuckets, maxTicks)
        // a single bucket sits in the middle of the range
        if (finalNumBuckets == 1) {
            return listOf(RangeItem(0.5f, 0.5f, ((from.toSecondOfDay() + roundDurationNanos / 2) % SECONDS_PER_DAY).toDouble()))
        }
        // index / (n - 1) spreads the ticks from 0 to 1 inclusive. n is at least 2 here, so there
        // is no division by zero.
        return (0 until finalNumBuckets).map { index ->
            val percentage = lerp(
                normalizedBoundaries.start,
                normalizedBoundaries.end,
                index / (finalNumBuckets - 1f),
            )
            val roundDuration = roundDurationNanos.toFloat()
            val baseUnitSize = Math.abs(baseUnitNanos.toInt())

            val startingNumberOfDuration = roundFrom + percentage * roundDuration
            // snap to a multiple of the base unit
            val endingNumberOfDuration = ceil(
                startingNumberOfDuration / baseUnitSize,
            ).toInt() * baseUnitSize

            // Taking the value modulo SECONDS_PER_DAY makes values past one day wrap back to the
            // start.
            val normalizedDuration =
                (endingNumberOfDuration % SECONDS_PER_DAY).toDouble()

            // Measured after snapping, so this can differ slightly from percentage.
            val percentageOfDuration = (endingNumberOfDuration - roundFrom) / roundDuration

            RangeItem(percentage, percentageOfDuration, normalizedDuration)
        }
    }

    companion object {
        val SECONDS_PER_DAY: Int = 86400
    }
}
