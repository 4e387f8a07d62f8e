/*
 * Turns per-segment motion values into levels 0 to 3 and reports one level for each segment.
 * classifySegments runs processOrientationGroups twice. The first pass covers moving segments only
 * and writes the Y-axis tone value into tonePathRelative. The second covers all segments and
 * writes the X-axis device value into accelRelative. It then hands each segment and one of those
 * two fields to the caller's closure. Within a pass, segments are grouped by orientation, each
 * value is made relative to its neighbours, and the highest relative values are split into levels
 * 1 to 3.
 */
package app.signal

import com.dorbenor.sleepanalyzer.model.MotionSignal
import app.model.sleepanalyzer.SleepStageSegmentWrapper
import app.threading.ThreadChecker
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round

class SegmentAnalyzer : SegmentSmoother {

    companion object {
        fun processOrientationGroups(
            segments: List<SleepStageSegmentWrapper>,
            topCount: Float,
            locateNormalizable: (SleepStageSegmentWrapper) -> Number,
            performNormalization: (SleepStageSegmentWrapper, Float) -> Unit
        ) {
            // Resetting every segment to 0 first means any segment not picked later keeps level 0.
            segments.forEach { performNormalization(it, 0f) }
            segments.map { segment -> segment.segmentable.orientation() }.toSet().forEach { orientation ->
                val contiguous: List<SleepStageSegmentWrapper> = segments.filter { segment ->
                    segment.segmentable.orientation() === orientation
                }
                // Groups must hold more than 1% of the segments, truncated. With 250 segments that
                // is 2, so a group of 3 is ranked, while a group of 2 gives every member level 3.
                if (contiguous.size > (segments.size * 0.01f).toInt()) {
                    // Each value minus the smallest value among itself and its immediate
                    // neighbours in the group, so results are never negative and the window
                    // minimum gives 0.
                    val numberAttributesRelative = contiguous.mapIndexed { index, segment ->
                        val min = max(0, index - 1)
                        val max = min(index + 1, contiguous.size -1)
                        val lowest = contiguous.slice(min..max).map { segment -> locateNormalizable(segment).toFloat() }.minOrNull() ?: 0f
                        locateNormalizable(segment).toFloat() - lowest
                    }

                    val tuples = contiguous.zip(
                        numberAttributesRelative
                    ).sortedBy { it.second }
                    // Tuples are sorted ascending, so with 8 tuples this picks index 5; for small
                    // groups the index is clamped to 0.
                    val percentile3 = tuples[max(tuples.size * 3 / 4 - 1, 0)]

                    // Keeps only values more than three times that reference value.
                    val stairStateTuples = tuples.filter { tuple ->
                        tuple.second > percentile3.second * 3
                    }

                    val selectedTuplesFromTop = stairStateTuples.takeLast(
                        round(stairStateTuples.size * 1f).toInt()
                    )

                    // The pool widens to the top contiguous.size*topCount tuples when the kept set
                    // is smaller. With topCount 2.0 that exceeds the group, so takeLast returns
                    // all tuples.
                    val optimalStrongAwakePoolSize =
                        (contiguous.size * topCount).toInt()
                    var selectedTuplesFullTop =
                        if (selectedTuplesFromTop.size < optimalStrongAwakePoolSize) tuples.takeLast(
                            optimalStrongAwakePoolSize
                        ) else selectedTuplesFromTop
                    // The pool is then capped at 15% of the group and refilled from the top of
                    // tuples; a group of 40 allows 6.
                    val bestAwakePoolSize = (contiguous.size * 0.15f).toInt()
                    if (selectedTuplesFullTop.size > bestAwakePoolSize) {
                        val truncatedTuples = tuples.takeLast(bestAwakePoolSize)
                        selectedTuplesFullTop = truncatedTuples
                    }
                    // Splits the pool, still ascending, into tiers: the lowest third gets 1, half
                    // of what remains gets 2, and the rest gets 3. A pool of 6 gives 2, 2 and 2.
                    for (i in 1..3) {
                        val level = 4 - i
                        val posterityCountFromCurrent = selectedTuplesFullTop.size / level
                        val recentElements = selectedTuplesFullTop.take(posterityCountFromCurrent)
                        recentElements.forEach { performNormalization(it.first, i.toFloat()) }
                        selectedTuplesFullTop = selectedTuplesFullTop.drop(posterityCountFromCurrent)
                    }
                } else {
                    contiguous.forEach { segment -> performNormalization(segment, 3f) }
                }
            }
        }

        fun classifySegments(segments: List<SleepStageSegmentWrapper>, resultClosure: (segmentWrapper: SleepStageSegmentWrapper, adjusted: Float) -> Unit) {
            ThreadChecker.checkThread()

            // --- Process high-activity segments ---
            val highActivitySegments = segments.filter { segment -> segment.isMoving }
            // Ranked only among moving segments, so the 1% and 15% sizes come from the moving
            // count.
            processOrientationGroups(
                segments = highActivitySegments,
                topCount = 0.04f,
                locateNormalizable = ToneComboProperty.TONE_COMBO::get,
                performNormalization = { segment, magnitude ->
                    segment.motionAnalysis.tonePathRelative = magnitude
                }
            )

            // --- Process device movement for all segments ---
            val deviceNormalizing = segments.filter { segment ->
                segment.isMoving
            }
            // Ranks every segment, moving or not, and must run before the loops below read
            // accelRelative.
            processOrientationGroups(
                segments = segments,
                topCount = 2.0f,
                locateNormalizable = DeviceComboProperty.DEVICE_COMBO::get,
                performNormalization = { segmentWrapper, magnitude ->
                    segmentWrapper.motionAnalysis.accelRelative = magnitude
                }
            )
            // Moving segments report their tone level and the rest their device level, so each
            // segment reaches the closure once, moving ones first.
            for (i in deviceNormalizing) {
                val old = i.motionAnalysis.tonePathRelative
                resultClosure(i, old)
            }
            for (i in segments.filter { segment -> !segment.isMoving }) {
                val old = i.motionAnalysis.accelRelative
                resultClosure(i, old)
            }
            MotionSignal.unknown
        }
    }
}
