package app.chart.buckets

import app.timeutil.TimeSpans
import chart.ChartUtils
import math.MathUtils
import ranges.FloatRange
import time.Duration
import time.DurationValue
import util.math.LerpUtils

/*
    Generates evenly spread buckets for a chart axis.

    Takes a start, a duration and a base unit; the bucket times are snapped to
    multiples of the base unit so that the labels come out round.
 */
class DurationBucketProvider(
    private val from: Duration,
    private val duration: DurationValue,
    private val baseUnit: DurationValue
) : RangeSource {
    private val normalizedBoundaries: FloatRange = RangeDefaults.defaultRange

    private val bucketCount: Int = 5

    init {
        // Snapping divides by the base unit, so zero is rejected.
        require(baseUnit.amount > 0) { "Invalid baseUnit:$baseUnit, must be > 0!" }
    }

    override fun size(): Int = bucketCount

    override fun itemsAt(durationInSeconds: Int): List<RangeItem> {
        // There are at most five buckets and never more than durationInSeconds. Zero or a negative
        // value yields an empty list.
        val numBuckets = minOf(bucketCount, durationInSeconds)
        if (numBuckets == 0) return emptyList()
        // truncate from to a round value so that the generated labels are round as well
        val roundFrom = TimeSpans.truncateToUnit(from, baseUnit).toAmount()
        val baseUnitNanos = baseUnit.amount
        val baseUnitAbs = Math.abs(baseUnitNanos)
        // Rounds away from zero to whole base units and keeps the sign. Example: duration 130 with
        // base unit 60 gives ceil(130/60) = 3, so 180.
        val roundDurationNanos = MathUtils.ceilToLong(
            Math.abs(duration.amount).toDouble() / baseUnitAbs
        ) * baseUnitAbs * java.lang.Long.signum(duration.amount)
        // One tick per base unit, counting both ends, with integer division. Example: 180 / 60 + 1
        // = 4.
        val maxTicks = ChartUtils.floatToInt(roundDurationNanos / baseUnitNanos + 1f)
        // Take whichever is smaller
        val finalNumBuckets = minOf(numBuckets, maxTicks)
        // a single bucket sits in the middle of the range
        if (finalNumBuckets == 1) {
            return listOf(RangeItem(0.5f, 0.5f, from.plusAmount(roundDurationNanos / 2)))
        }
        // index / (n - 1) spreads the ticks from 0 to 1 inclusive. n is at least 2 here, so there
        // is no division by zero.
        return (0 until finalNumBuckets).map { index ->
            val percentage = LerpUtils.lerp(
                normalizedBoundaries.start,
                normalizedBoundaries.end,
                index / (finalNumBuckets - 1f),
            )
            val roundDuration = roundDurationNanos.toFloat()
            val baseUnitSize = Math.abs(baseUnitNanos.toInt())

            val startingNumberOfDuration = roundFrom + percentage * roundDuration
            // snap to a multiple of the base unit
            val endingNumberOfDuration = MathUtils.ceilToInt(
                startingNumberOfDuration / baseUnitSize,
            ) * baseUnitSize

            // Taking the value modulo SECONDS_PER_DAY makes values past one day wrap back to the
            // start.
            val normalizedDuration =
                Duration.ofAmount(endingNumberOfDuration % SECONDS_PER_DAY)

            // Measured after snapping, so this can differ slightly from percentage.
            val percentageOfDuration = (endingNumberOfDuration - roundFrom) / roundDuration

            RangeItem(percentage, percentageOfDuration, normalizedDuration)
        }
    }

    companion object {
        val SECONDS_PER_DAY: Int =
            DurationValue.of(0, ChartUtils.multiply(86400, 1L)).amount.toInt()

        init {
            DurationValue.of(0, ChartUtils.multiply(60, 1L))
        }
    }
}
