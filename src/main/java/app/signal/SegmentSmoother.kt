/*
 * Smooths a numeric value taken from each sleep-stage segment over a time window and hands the
 * results back through caller closures. The two apply methods read each value with
 * propertyClosure, pair it with the segment's duration in a MovingAverageSegment, and run
 * computeWeightedAverages. They then pass each result to resultClosure in segment order.
 * computeWeightedAverages mirrors the series at both ends and slides a fixed-size weight window
 * over it; it can leave out -100 values and report the share of window weight that remained. The
 * companion adds normalising, sorted insertion, a time-based moving average and interpolated
 * percentiles, and every method starts with ThreadChecker.checkThread().
 */
package app.signal

import app.dsp2.DspDispatcher
import app.model.sleepanalyzer.SleepStageSegmentWrapper
import app.threading.ThreadChecker
import com.google.common.reflect.a_2
import com.dorbenor.sleepanalyzer.AverageType
import kotlin.math.min

interface SegmentSmoother {
    /**
     * An empty list reports nothing. Only the averages list from computeWeightedAverages is used
     * and its validity list is dropped; that list has one entry per segment, so the zip pairs each
     * segment with its own smoothed value.
     */
    fun applyWeightedSmoothing(
        segments: List<SleepStageSegmentWrapper>,
        windowSeconds: Double,
        weighting: a_2,
        propertyClosure: (SleepStageSegmentWrapper) -> Number,
        resultClosure: (SleepStageSegmentWrapper, Float) -> Unit
    ) {
        ThreadChecker.checkThread()

        if (segments.isNotEmpty()) {
            val averageSegments = ArrayList<MovingAverageSegment>(segments.size)
            for (segment in segments) {
                val seconds = segment.segmentable.durationSeconds()
                val value = propertyClosure(segment).toFloat()
                averageSegments.add(
                    MovingAverageSegment(
                        seconds,
                        value
                    )
                )
            }

            val weightedAverages =
                computeWeightedAverages(
                    averageSegments,
                    windowSeconds,
                    weighting
                ).first

            val valueResults = segments.zip(weightedAverages)
            valueResults.forEach {
                resultClosure(it.first, it.second)
            }
        }
    }

    /**
     * Calls computeWeightedAverages with its default weighting and with -100 values left out, then
     * reports each segment with its validity as conf.
     */
    fun applyBandedSmoothing(
        segments: ArrayList<SleepStageSegmentWrapper>,
        windowSeconds: Double,
        propertyClosure: (SleepStageSegmentWrapper) -> Number,
        resultClosure: (segment: SleepStageSegmentWrapper, value: Float, conf: Float) -> Unit
    ) {
        ThreadChecker.checkThread()

        if (segments.isNotEmpty()) {
            val averageSegments = ArrayList<MovingAverageSegment>(segments.size)
            segments.forEach {
                val seconds = it.segmentable.durationSeconds()
                val value = propertyClosure(it).toFloat()
                averageSegments.add(
                    MovingAverageSegment(
                        seconds,
                        value
                    )
                )
            }

            val average =
                computeWeightedAverages(averageSegments, windowSeconds, weightByNonSpike = true)

            val valueResults = segments.zip(average.first.zip(average.second))
            valueResults.forEach {
                val segment = it.first
                val valueConf = it.second
                val value = valueConf.first
                val conf = valueConf.second
                // When less than half of the window's weight came from values other than -100,
                // -100 is reported in place of the value. A window made only of -100 values has
                // validity 0 and ends here, so its 0/0 average is never passed on.
                val metConf = conf >= 0.5F
                if (metConf) {
                    resultClosure(segment, value, conf)
                } else {
                    resultClosure(segment, -100F, conf)
                }
            }
        }
    }

    fun computeWeightedAverages(
        segments: ArrayList<MovingAverageSegment>,
        windowSeconds: Double,
        weighting: a_2 = ProbeHolder.alternateInstance,
        weightByNonSpike: Boolean = false
    ): Pair<List<Float>, List<Float>> {
        ThreadChecker.checkThread()
        // Example: windowSeconds 150 over 10 segments gives windowSize 5 and halfWindowSize 2; the
        // window is never larger than the number of segments.
        val windowSize = min((windowSeconds / 30).toInt(), segments.size)
        val halfWindowSize = windowSize / 2

        // Both ends are padded with mirrored values so every window is full.
        val paddedValues = FloatArray(2 * halfWindowSize + segments.size) { 0F }
        for (i in segments.indices) {
            paddedValues[i + halfWindowSize] = segments[i].value
        }
        // The mirror leaves out the edge value itself. With 5 values and halfWindowSize 1, the
        // padded array is s1, s0, s1, s2, s3, s4, s3.
        for (i in 0 until halfWindowSize) {
            paddedValues[i] = segments[halfWindowSize - i].value
            paddedValues[2 * halfWindowSize + segments.size - 1 - i] =
                segments[segments.size - 1 - halfWindowSize + i].value
        }

        val results = ArrayList<Float>()
        val validity = ArrayList<Float>()

        val currentWindow = FloatArray(windowSize) { 0F }
        val weightWindow = FloatArray(windowSize)
        // weightWindow is filled only for these two weighting instances; any other weighting keeps
        // the zeros a new FloatArray starts with.
        if (weighting == ProbeHolder.alternateInstance) {
            DspDispatcher.clear(weightWindow, windowSize)
        } else if (weighting == ProbeHolder.instance) {
            (0 until windowSize).forEach {
                weightWindow[it] = 1F
            }
        }

        // weightSum is the full-window figure that both branches divide by.
        val weightSum = DspDispatcher.dot(weightWindow, 0, windowSize)
        if (!weightByNonSpike) {
            // Window i starts at padded index i, so with an odd windowSize its middle slot is
            // segment i. Validity is always 1 on this path.
            for (i in 0 until segments.size) {
                DspDispatcher.multiplyVectors(
                    inA = paddedValues,
                    indexA = i,
                    inB = weightWindow,
                    indexB = 0,
                    out = currentWindow,
                    outI = 0,
                    outL = windowSize
                )

                val currentWeightedSum = DspDispatcher.dot(
                    currentWindow,
                    0,
                    windowSize
                )
                val averageAboveNonSpike = currentWeightedSum / weightSum

                results.add(averageAboveNonSpike)
                validity.add(1F)
            }
        } else {
            // Values of -100 are left out of the weighting.
            val allWeights = FloatArray(2 * halfWindowSize + segments.size) {
                if (paddedValues[it] == (-100F)) {
                    0F
                } else {
                    1F
                }
            }
            val onlyWeights = FloatArray(windowSize) { 0F }

            for (i in 0 until segments.size) {
                // The weight window is masked first, so one product gives both the per-window
                // weights and, through dot, the divisor for this window.
                DspDispatcher.multiplyVectors(
                    inA = allWeights,
                    indexA = i,
                    inB = weightWindow,
                    indexB = 0,
                    out = onlyWeights,
                    outI = 0,
                    outL = windowSize
                )

                DspDispatcher.multiplyVectors(
                    inA = paddedValues,
                    indexA = i,
                    inB = onlyWeights,
                    indexB = 0,
                    out = currentWindow,
                    outI = 0,
                    outL = windowSize
                )

                val currentWeightSum = DspDispatcher.dot(
                    array = onlyWeights,
                    offset = 0,
                    count = windowSize
                )
                val currentWeightedSum = DspDispatcher.dot(
                    array = currentWindow,
                    offset = 0,
                    count = windowSize
                )
                val averageAboveNonSpike = currentWeightedSum / currentWeightSum

                results.add(averageAboveNonSpike)
                // Validity is the share of the full weight that remained. Example: with
                // ProbeHolder.instance weights, windowSize 5 and two -100 values in the window,
                // validity is 3/5 = 0.6.
                validity.add(currentWeightSum / weightSum)
            }
        }

        return Pair(results, validity)
    }

    companion object {

        fun normalizeSegments(
            segments: List<SleepStageSegmentWrapper>,
            offset: Float,
            scale: Float,
            propertyClosure: (SleepStageSegmentWrapper) -> Number,
            resultClosure: (SleepStageSegmentWrapper, Float) -> Unit
        ) {
            ThreadChecker.checkThread()
            // propertyClosure runs twice per segment, once here and once in the loop below, and
            // the loop relies on it giving the same value both times.
            val allValues = FloatArray(segments.size) { i ->
                propertyClosure(segments[i]).toFloat()
            }
            val minValue = allValues.minOrNull() ?: 0F
            val maxValue = allValues.maxOrNull() ?: 0F
            // The divisor is the maximum, not max minus min, and it is 1 when the maximum is 0 or
            // below. Example: values 2, 4 and 10 with scale 1 and offset 0 give 0, 0.2 and 0.8. An
            // empty list reports nothing.
            val range = if (maxValue > 0F) maxValue else 1F
            segments.forEach {
                val currentValue = propertyClosure(it).toFloat()
                val normalizedValue = (currentValue - minValue) * scale / range + offset
                resultClosure(it, normalizedValue)
            }
        }

        /**
         * orderedWindow must already be ascending by propertyClosure, and a new segment goes
         * before any with an equal key. Example: keys 1, 3, 3, 5 and a new key 3 insert at index
         * 1.
         */
        fun <T : Comparable<T>> insertSorted(
            segment: SleepStageSegmentWrapper,
            orderedWindow: MutableList<SleepStageSegmentWrapper>,
            propertyClosure: (SleepStageSegmentWrapper) -> T
        ) {
            ThreadChecker.checkThread()

            // Every key in the window is computed again on each call, and the new segment's key is
            // recomputed on each pass of the loop.
            val transformedList = orderedWindow.map(propertyClosure)
            // First index whose value is not below the segment's value.
            var insertionIndex = 0
            var high = transformedList.size
            while (insertionIndex != high) {
                val mid = (insertionIndex + high) ushr 1
                if (transformedList[mid] < propertyClosure(segment)) {
                    insertionIndex = mid + 1
                } else {
                    high = mid
                }
            }

            orderedWindow.add(insertionIndex, segment)
        }

        /**
         * Segments must be ascending by time, because the first window is found with a filter but
         * the edge is taken by dropping that many from the front. Each output averages the values
         * whose time lies within windowSeconds/2 of the segment's time. A running sum is kept as
         * items leave and enter the window.
         */
        fun movingAverage(
            segments: List<MovingAverageSegment>,
            windowSeconds: Double,
            type: AverageType = AverageType.CENTER
        ): List<Float> {
            ThreadChecker.checkThread()
            val first = segments.firstOrNull()
                ?: return emptyList()
            val windowRadius = windowSeconds / 2

            // Example: times 0, 30, 60, 90 with windowSeconds 60 give radius 30, and the outputs
            // average the items at times {0,30}, {0,30,60}, {30,60,90} and {60,90}.
            var last = first.time + windowRadius
            var window = segments.filter { it.time <= last }.toMutableList()
            var edge = segments.drop(window.size)

            var sum = window.sumOf { it.value.toDouble() }.toFloat()

            return segments.map { segment ->
                val t = segment.time
                val curStart = t - windowRadius
                val curEnd = t + windowRadius

                var windowRemovalCount = 0
                for (item in window) {
                    if (!(item.time < curStart)) break
                    windowRemovalCount++
                    sum -= item.value
                }
                window = window.drop(windowRemovalCount).toMutableList()

                var windowAdditionCount = 0
                for (item in edge) {
                    if (!(item.time <= curEnd)) break
                    sum += item.value
                    windowAdditionCount++
                    window.add(item)
                }
                edge = edge.drop(windowAdditionCount)

                sum / window.size
            }
        }

        /**
         * Interpolates linearly between neighbouring entries in array order, so the values must be
         * sorted for a true percentile. An empty array gives 0, and ceil holds the fractional part
         * of the index. Example: 5 values and fraction 0.3 give index 1.2, so the result is 0.8 of
         * values[1] plus 0.2 of values[2].
         */
        fun percentile(values: FloatArray, fraction: Float): Float {
            ThreadChecker.checkThread()

            val lastValue = values.lastOrNull()
                ?: return 0F
            val index = fraction * (values.size - 1)
            val floor = index.toInt()
            val ceil = index - floor

            // An index at or past the last slot, as with fraction 1, returns the last value, since
            // floor + 1 would be out of range.
            val isEdge = floor >= values.size - 1
            if (isEdge) {
                return lastValue
            } else {
                val startValue = values[floor]
                val endValue = values[floor + 1]

                return startValue * (1F - ceil) + endValue * ceil
            }
        }
    }
}
