/*
 * Turns one night's sensor snapshots into sleep metrics and per-segment sleep stages, through two
 * calls that must run in order for the same session. processSegments wraps the snapshots and
 * orders them by durationSeconds, which the windowed passes treat as a position on the night's
 * time line. It then derives motion, awake flags, breathing and a combined sleep value on each
 * wrapper, writes sleep start, end, asleep and awake seconds onto the session, and stores the
 * wrappers under the session id. assignPhases reads that stored list, ranks and reshapes phase
 * values, labels each asleep segment deep, light or REM against time-dependent percentiles, and
 * settles each label by a majority vote over nearby segments.
 */
package app.signal

import app.database.SleepSession
import java.time.Duration as DurationValue
import app.logging.AppLogger
import app.main.screen.SleepTrackingConfig
import app.model.sleepanalyzer.SensorSnapshot
import app.model.sleepanalyzer.SleepChartData
import app.model.sleepanalyzer.SleepStageSegmentWrapper
import app.signal.SegmentSmoother.Companion.insertSorted
import app.signal.SegmentSmoother.Companion.movingAverage
import app.signal.SegmentSmoother.Companion.normalizeSegments as normalize
import app.signal.SegmentSmoother.Companion.percentile
import app.threading.ThreadChecker.checkThread
import time.Clock2.ClockProvider
import app.util.ArrayUtils
import com.dorbenor.sleepanalyzer.AverageType
import com.dorbenor.sleepanalyzer.model.MotionSignal
import com.dorbenor.sleepanalyzer.model.PhaseCalculationType
import com.dorbenor.sleepanalyzer.model.PhaseType
import com.dorbenor.sleepanalyzer.model.SegmentEvent
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round as rint
import kotlin.math.tan

/**
 * Processes sleep segments by analyzing phases such as awake, light sleep, deep sleep, etc.
 */
class PriraLorProcessor(config: SleepTrackingConfig) : SegmentSmoother {

    // Helper for segment processing
    private val segmentSorter = SegmentAnalyzer()

    // Store calculated segments
    private val segmentsBySession = mutableMapOf<Any, List<SleepStageSegmentWrapper>>()

    /**
     * Runs the two banded smoothing passes that build breathingValue from each segment's breathing
     * rate.
     */
    private val breathingProcessor = SegmentAnalyzer()

    /**
     * Built from the config; its weighted smoothing finds extra awake segments, and its threshold
     * is the number of seconds each asleep segment adds to the asleep total.
     */
    private val awakeProcessor = SegmentMarker(config)

    /**
     * Supplies the weighted averages for motion and phase values and the final 30-minute smoothing
     * of relative phase values in assignPhases.
     */
    private val stageSmoother = SegmentAnalyzer()

    /**
     * Processes the given sleep segments to extract motion, awake, breathing and phase metrics.
     *
     * @param session The current sleep session data holder.
     * @param sleepSegments The list of sleep segments to process.
     */
    fun processSegments(session: SleepSession, sleepSegments: ArrayList<SensorSnapshot>) {
        checkThread()
        // Ascending order by durationSeconds is needed below: the cumulative walk, the first and
        // last asleep positions and every sliding window depend on it.
        val segments = sleepSegments.map { SleepStageSegmentWrapper(it) }.sortedBy { it.segmentable.durationSeconds() }
        // Start reference for the elapsed times logged after each stage.
        val t0 = ClockProvider.instant()

        checkThread()
        // The callback stores the level chosen for each segment as its motion level.
        SegmentAnalyzer.classifySegments(segments) { segment, value -> segment.motionAnalysis.motionLevel = value }

        val s = session
        s.motionSignal = MotionSignal.unknown
        // The period of the freshly reset signal is the motion level at or above which a segment
        // counts as awake, both in the cumulative walk and in the detection pass further down.
        val awakenessThreshold = s.motionSignal.period()

        for (segment in segments) {
            // Cleared so that the maxOf in the walk below starts from zero on every run.
            segment.motionAnalysis.cumulativeMotion = 0.0
        }

        val first = segments.firstOrNull()
        if (first != null) {
            var total = 0.0
            var last: SleepStageSegmentWrapper = first
            // Walks forward and then backward without resetting total between the two passes. For
            // three calm segments at 0, 60 and 120 s, the forward totals are 0, 60 and 120, and
            // the backward pass continues with 120, 180 and 240, so the stored values are 240, 180
            // and 120.
            for (segment in segments + segments.reversed()) {
                // Make sure elapsed time is dependent on time asleep, not possible awake time
                if (segment.motionAnalysis.motionLevel >= awakenessThreshold) {
                    total = 0.0
                } else {
                    // Adds the gap in seconds to the segment visited just before, which across the
                    // turn is the last segment compared with itself.
                    total += abs(segment.segmentable.durationSeconds().toDouble() - last.segmentable.durationSeconds().toDouble())
                }
                segment.motionAnalysis.cumulativeMotion = maxOf(segment.motionAnalysis.cumulativeMotion, total)
                last = segment
            }
        }

        // Apply deltas as weights to each
        val movmeanSegments = segments.map {
            // Pairs each position in seconds with its motion level so the moving-average helper
            // can weight by time.
            MovingAverageSegment(
                it.segmentable.durationSeconds().toDouble(),
                it.motionAnalysis.motionLevel
            )
        }
        val type = AverageType.CENTER
        // Long baselines of 6 h and 3 h and a 30-minute mid window; the 15-minute window is
        // computed inline below.
        val offsets = movingAverage(movmeanSegments, 6 * 3600.0)
        val offsets2 = movingAverage(movmeanSegments, 3 * 3600.0)
        val deltas2 = movingAverage(movmeanSegments, 30 * 60.0)

        // smoothedValue becomes (15 min − 3 h) plus (30 min − 6 h) motion average. For example,
        // 0.4 − 0.25 plus 0.35 − 0.2 gives 0.3.
        for ((segment, deltas) in segments.zip(movingAverage(movmeanSegments, 15 * 60.0).zip(offsets2))) {
            segment.smoothedValue = (deltas.first.toFloat() - deltas.second.toFloat())
        }
        for ((segment, deltas) in segments.zip(deltas2.zip(offsets))) {
            // Adds to the value assigned by the previous loop, so the two loops must keep this
            // order.
            segment.smoothedValue += (deltas.first.toFloat() - deltas.second.toFloat())
        }

        AppLogger.i("Did process motion ${DurationValue.between(t0, ClockProvider.instant())}")

        checkThread()
        // Segments carrying an explicit awake event are flagged directly and seed the neighbour
        // marking.
        val awakeSegments = segments.filter { it.segmentable.segmentEvent() == SegmentEvent.awake }.toMutableList()
        for (segment in awakeSegments) {
            segment.awakeAnalysis.isProbablyAwake = true
        }
        // Without explicit awake events, the edges of the night count as awake
        if (awakeSegments.isEmpty()) {
            // With a single segment, that segment is added twice.
            segments.firstOrNull()?.let { awakeSegments.add(it) }
            segments.lastOrNull()?.let { awakeSegments.add(it) }
        }
        awakeSegments.sortBy { it.segmentable.durationSeconds() }
        // Marks neighbours of the seed segments twice: first with a 600 s span and true, then with
        // 300 s and false.
        SegmentMarker.markSegmentsByThreshold(awakeSegments, segments, 600.0, true)
        SegmentMarker.markSegmentsByThreshold(awakeSegments, segments, 300.0, false)

        val detectedAwake = ArrayList<SleepStageSegmentWrapper>()
        // Smooths motion over 7.5 minutes; any segment whose smoothed value reaches the awake
        // level is collected and flagged afterwards.
        awakeProcessor.applyWeightedSmoothing(segments, 7.5 * 60.0, ProbeHolder.instance, { it.motionAnalysis.motionLevel }) { segment, value ->
            if (value >= awakenessThreshold) detectedAwake.add(segment)
        }
        for (segment in detectedAwake) {
            segment.awakeAnalysis.isProbablyAwake = true
        }
        // The newly detected segments get the same two-sided marking, first with true and then
        // with false.
        SegmentMarker.markSegments(detectedAwake, segments, true)
        SegmentMarker.markSegments(detectedAwake, segments, false)

        // Keeps the position order, so the first and last entries give the earliest and latest
        // asleep positions.
        val asleepSegments = segments.filter { it.segmentable.segmentEvent() == SegmentEvent.none && !it.awakeAnalysis.isProbablyAwake }
        for (segment in segments) {
            val awake = segment.awakeAnalysis
            // isAwake is set from the score here, but the filters in this class read
            // isProbablyAwake.
            if (awake.awakeScore > 0.5) {
                awake.isAwake = true
            }
        }
        val firstAsleep = asleepSegments.firstOrNull()
        val lastAsleep = asleepSegments.lastOrNull()
        if (firstAsleep != null && lastAsleep != null) {
            s.sleepStart = firstAsleep.segmentable.durationSeconds()
            s.sleepEnd = lastAsleep.segmentable.durationSeconds()
        } else {
            // With no asleep segment, start and end both equal startTime, giving a zero-length
            // span.
            s.sleepStart = s.startTime
            s.sleepEnd = s.sleepStart
        }
        var asleepSeconds = 0.0
        for (segment in asleepSegments) {
            // Each asleep segment adds awakeProcessor.threshold seconds, and elapsedSeconds holds
            // the running total including that segment. With a threshold of 30, the third asleep
            // segment gets 90.
            asleepSeconds += awakeProcessor.threshold
            segment.elapsedSeconds = asleepSeconds
        }
        s.sleepSeconds = asleepSeconds
        // Awake time is the sleep span minus the asleep total. For example, 3590 s becomes 59.83
        // minutes, rounds to 60, and is stored as 3600; negative results are clamped to 0.
        val awakeSeconds = s.sleepEnd - s.sleepStart - asleepSeconds
        // Rounded to whole minutes
        s.awakeSeconds = max(rint(awakeSeconds / 60.0) * 60.0, 0.0)

        AppLogger.i("Did process awakes ${DurationValue.between(t0, ClockProvider.instant())}")

        checkThread()
        if (segments.isNotEmpty()) {
            // Pick the most confident breathing estimate for each segment
            for (segment in segments) {
                val breathing = segment.breathingAnalysis
                val primary = segment.segmentable.primaryBreathing()
                if (primary != null) {
                    breathing.primary = primary
                    breathing.best = primary
                }
                val secondary = segment.segmentable.secondaryBreathing()
                if (secondary != null) {
                    breathing.secondary = secondary
                    // A secondary estimate wins when its confidence beats the lower of 0.8 and the
                    // current best. For example, 0.85 replaces a primary at 0.9, while a tertiary
                    // must beat the best outright.
                    val minConfidence = min(0.8f, breathing.best.confidence)
                    if (secondary.confidence > minConfidence) {
                        breathing.best = secondary
                    }
                }
                val tertiary = segment.segmentable.tertiaryBreathing()
                if (tertiary != null) {
                    breathing.tertiary = tertiary
                    if (tertiary.confidence > breathing.best.confidence) {
                        breathing.best = tertiary
                    }
                }
            }
            val nonAwakeSegments = segments.filter { !it.awakeAnalysis.isProbablyAwake }
            // The 1-hour pass writes breathingValue, and the 3-hour pass adds to it. For example,
            // 14.0 plus 13.5 gives 27.5.
            breathingProcessor.applyBandedSmoothing(ArrayList(nonAwakeSegments), 3600.0, { it.breathingAnalysis.rate }) { segment, value, _ ->
                segment.breathingValue = value
            }
            // A segment that either pass marks -100 keeps the marker, so it falls back to motion below.
            breathingProcessor.applyBandedSmoothing(ArrayList(nonAwakeSegments), 10800.0, { it.breathingAnalysis.rate }) { segment, value, _ ->
                segment.breathingValue = if (value == -100f || segment.breathingValue == -100f) -100f else segment.breathingValue + value
            }
        }

        AppLogger.i("Did process breathing ${DurationValue.between(t0, ClockProvider.instant())}")

        // Compute for each segment 1.5 hour and 3 hour deltas per window
        checkThread()
        // Recomputed because the awake flags were extended after the earlier motion stage.
        val nonAwakeSegments = segments.filter { !it.awakeAnalysis.isProbablyAwake }
        val samples = nonAwakeSegments.map { MovingAverageSegment(it.segmentable.durationSeconds(), it.motionAnalysis.motionLevel) }.toCollection(ArrayList())
        val shortAverage = stageSmoother.computeWeightedAverages(samples, 5400.0)
        val longAverage = stageSmoother.computeWeightedAverages(samples, 10800.0)
        // zipExact pairs each non-awake segment with its 1.5 h and 3 h averages; this overwrites
        // smoothedValue only for these segments.
        for ((segment, deltas) in ArrayUtils.zipExact(nonAwakeSegments, ArrayUtils.zipExact(shortAverage.first, longAverage.first))) {
            segment.smoothedValue = deltas.first.toFloat() - deltas.second.toFloat()
        }
        // normalize receives the bounds 0 and 0.5 and writes motionValue.
        normalize(nonAwakeSegments, 0.0f, 0.5f, { it.smoothedValue }) { segment, value -> segment.motionValue = value }

        // A rate other than -100 marks a segment that has breathing data.
        val breathingSegments = nonAwakeSegments.filter { it.breathingAnalysis.rate != -100.0f }
        // low and high are the smallest and largest motionValue among those segments, or 0 when
        // there are none.
        val (low, high) = FloatArray(breathingSegments.size) { breathingSegments[it].motionValue }.let { Pair(it.minOrNull() ?: 0f, it.maxOrNull() ?: 0f) }
        // Integer division sets the bar: with 95 non-awake segments, 9 is the limit, so 10 are
        // needed. Otherwise breathingValue keeps the summed banded values.
        if (breathingSegments.size > nonAwakeSegments.size / 10) {
            normalize(breathingSegments, low, high, { it.breathingAnalysis.rate }) { segment, value -> segment.breathingValue = value }
        }
        // Segments without breathing data fall back to motion
        for (segment in nonAwakeSegments.filter { it.breathingValue == -100.0f }) {
            segment.breathingValue = segment.motionValue
        }
        for (segment in nonAwakeSegments) {
            // Motion weight falls from 1 at zero asleep seconds to −1 at 6 h and beyond. At 10800
            // s it is 0, so sleepValue is just twice the breathing value.
            val breathingWeight = segment.breathingValue * 2
            val motionWeight = 1 - 2 * min(segment.elapsedSeconds / 21600.0, 1.0).toFloat()
            segment.sleepValue = segment.motionValue * motionWeight + breathingWeight
        }

        AppLogger.i("Did calculate phase metrics ${DurationValue.between(t0, ClockProvider.instant())}")

        // Replaces any earlier result for the same session id; assignPhases reads this entry.
        segmentsBySession[s.id] = segments
    }

    /** The segments that processSegments analysed for this session; throws if it has not run. */
    fun analysedSegments(session: SleepSession): List<SleepStageSegmentWrapper> = requireNotNull(segmentsBySession[session.id])

    /**
     * Requires processSegments to have run for this session, because requireNotNull throws
     * otherwise. The returned chart carries every segment, awake ones included.
     */
    fun assignPhases(session: SleepSession, phaseCalculationType: PhaseCalculationType): SleepChartData {
        checkThread()
        val s = session
        // toList copies the list but not the wrappers, so every label written here is visible
        // through the stored entry too.
        val segments = requireNotNull(segmentsBySession[s.id]).toList()

        checkThread()
        segments
            .filter { it.awakeAnalysis.isProbablyAwake }
            .forEach {
                it.phaseAnalysis.phaseType = PhaseType.awake
                it.phaseAnalysis.phaseCurve = 1.0f
            }
        val sleepingSegments = segments.filter { !it.awakeAnalysis.isProbablyAwake }
        sleepingSegments.forEach {
            // The calculation type supplies each asleep segment's raw phase value.
            it.phaseAnalysis.phaseValue = phaseCalculationType.phaseValue(it).toFloat()
        }

        checkThread()
        if (sleepingSegments.isNotEmpty()) {
            val samples = sleepingSegments.map { MovingAverageSegment(it.segmentable.durationSeconds(), it.phaseAnalysis.phaseValue) }.toCollection(ArrayList())
            // The raw values are replaced by their 30-minute weighted averages before ranking.
            for ((segment, value) in ArrayUtils.zipExact(sleepingSegments, stageSmoother.computeWeightedAverages(samples, 0.5 * 3600.0).first)) {
                segment.phaseAnalysis.phaseValue = value.toFloat()
            }
        }

        // Replace each value by its rank within a 3 hour window
        checkThread()
        val rankProperty: (SleepStageSegmentWrapper) -> Float = { it.phaseAnalysis.phaseValue }
        val halfWindow = 10800.0 / 2
        var windowSegments = mutableListOf<SleepStageSegmentWrapper>()
        val rankedSegments = ArrayList<SleepStageSegmentWrapper>()
        var pendingSegments = sleepingSegments.toMutableList()
        // windowSegments holds the segments positioned in [position − 1.5 h, position + 1.5 h),
        // and rankedSegments holds the same segments ordered by phase value. Old segments leave
        // from the front and pending ones join until the window end.
        for (segment in sleepingSegments) {
            val windowStart = segment.segmentable.durationSeconds() - halfWindow
            val windowEnd = segment.segmentable.durationSeconds() + halfWindow
            var dropped = 0
            for (old in windowSegments) {
                if (!(old.segmentable.durationSeconds() < windowStart)) {
                    break
                }
                dropped++
                val index = rankedSegments.indexOfFirst { it.segmentable.durationSeconds() == old.segmentable.durationSeconds() }
                if (index >= 0) {
                    rankedSegments.removeAt(index)
                }
            }
            windowSegments = windowSegments.drop(dropped).toMutableList()
            var added = 0
            for (next in pendingSegments) {
                if (!(next.segmentable.durationSeconds() < windowEnd)) {
                    break
                }
                windowSegments.add(next)
                insertSorted(next, rankedSegments, rankProperty)
                added++
            }
            pendingSegments = pendingSegments.drop(added).toMutableList()
            val rank = rankedSegments.indexOfFirst { it.segmentable.durationSeconds() == segment.segmentable.durationSeconds() }
            // The rank is found by matching position, and the value is its midpoint share. For
            // example, rank 1 of 4 gives 0.375.
            segment.phaseAnalysis.phaseValue = (max(rank, 0) + 0.5f) / rankedSegments.size
        }

        // Spread the ranks around the midpoint with a tangent curve
        val offset = 1.5707964f / 2
        val scale = tan(offset)
        for (segment in sleepingSegments) {
            segment.phaseAnalysis.relativeValue = (tan(segment.phaseAnalysis.phaseValue * 1.5707964f - offset) + scale) / (2 * scale)
        }

        // The smoothed result goes into phaseValue, which sleepProperty reads when labelling
        // below.
        stageSmoother.applyWeightedSmoothing(sleepingSegments, 0.5 * 3600.0, ProbeHolder.alternateInstance, { it.phaseAnalysis.relativeValue }) { segment, value ->
            segment.phaseAnalysis.phaseValue = value
        }

        checkThread()
        // Same filter as asleepSegments, so elapsedSeconds rises along this list; the prefix drops
        // below rely on that.
        val sortedSegments = segments.filter { it.segmentable.segmentEvent() == SegmentEvent.none && !it.awakeAnalysis.isProbablyAwake }

        // Calculate thresholds with time dependency
        val thresholds = sortedSegments.map { segment ->
            val ratio = min(segment.segmentable.durationSeconds() / 21600.0, 1.0).toFloat()
            val rem = ratio * 0.6f + (1.0f - ratio) * 1.0f
            val deep = ratio * 0.0f + (1.0f - ratio) * 0.4f
            Threshold(rem, deep)
        }

        val sleepProperty: (SleepStageSegmentWrapper) -> Float = { it.phaseAnalysis.phaseValue }

        val initialSegment = sortedSegments.firstOrNull()
        if (initialSegment != null) {
            // Segments within the first two hours
            var initialHourSegments = sortedSegments.filter { it.elapsedSeconds < initialSegment.elapsedSeconds + 2.0 * 3600.0 }.toMutableList()
            val allSegments = initialHourSegments.sortedBy(sleepProperty).toMutableList()
            var remainingSegments = sortedSegments.drop(initialHourSegments.size)

            for ((segment, threshold) in ArrayUtils.zipExact(sortedSegments, thresholds)) {
                var lastElapsed = (initialHourSegments.lastOrNull() ?: segment).elapsedSeconds

                var segmentsAdded = 0
                // Admits remaining segments below the current elapsed time plus 3600 s. Because
                // elapsed time rises, the admitted ones form a prefix, which takeLast then
                // removes.
                for (candidateSegment in remainingSegments) {
                    if (candidateSegment.elapsedSeconds < 7200.0 / 2 + segment.elapsedSeconds) {
                        segmentsAdded++
                        // Insert at sorted interval
                        insertSorted(candidateSegment, allSegments, sleepProperty)
                        ArrayUtils.append(initialHourSegments, candidateSegment)
                        lastElapsed = candidateSegment.elapsedSeconds
                    }
                }

                remainingSegments = remainingSegments.takeLast(remainingSegments.size - segmentsAdded)
                var ds = 0

                // Drops segments more than 7200 s behind the newest admitted one from the front of
                // the window and from the sorted values.
                for (item in initialHourSegments) {
                    if (!(item.elapsedSeconds < lastElapsed - 7200.0)) {
                        break
                    }
                    ds++
                    val toSplice = allSegments.indexOfFirst { it.segmentable.durationSeconds() == item.segmentable.durationSeconds() }.takeIf { it != -1 }
                    if (toSplice != null) {
                        allSegments.removeAt(toSplice)
                    }
                }

                initialHourSegments = initialHourSegments.takeLast(initialHourSegments.size - ds).toMutableList()

                val phase = segment.phaseAnalysis
                val values = FloatArray(allSegments.size) { sleepProperty(allSegments[it]) }
                // The segment is deep below the deep percentile of the window values, REM above
                // the REM percentile, and light otherwise.
                phase.phaseType = if (phase.phaseValue < percentile(values, threshold.deep))
                    PhaseType.deepSleep
                else if (phase.phaseValue > percentile(values, threshold.rem))
                    PhaseType.rem
                else PhaseType.lightSleep
            }
        }

        for (segment in sortedSegments) {
            val sleepRatio = min(segment.elapsedSeconds / 21600.0, 1.0).toFloat()
            val phase = segment.phaseAnalysis
            val awakeShare = (1 - 0.87f) * sleepRatio
            // A curve of 1 gives 0.7 at a ratio of 1, and at a ratio of 0 any curve is scaled by
            // about 0.609.
            phase.phaseCurve = ((sleepRatio * 0.87f + (1 - sleepRatio)) * (phase.phaseCurve * 0.87f + awakeShare) + awakeShare) * 0.7f
        }

        val all = sortedSegments.sortedBy {
            it.segmentable.durationSeconds()
        }

        // Pick the majority phase within a 7.5 minute window around each segment
        val eventAtDuration = mutableMapOf<Double, Int>()
        // One counter per phase rawValue over the window [position − 225 s, position + 225 s),
        // updated as segments enter and leave.
        val scores = IntArray(4)
        var subscores = mutableListOf<SleepStageSegmentWrapper>()
        var remaining: List<SleepStageSegmentWrapper> = all
        for (s in all) {
            val halfTime = 450.0 / 2
            val windowStart = s.segmentable.durationSeconds() - halfTime
            var dropped = 0
            for (t in subscores) {
                if (!(t.segmentable.durationSeconds() < windowStart)) {
                    break
                }
                dropped++
                scores[t.phaseAnalysis.phaseType.rawValue]--
            }
            subscores = subscores.drop(dropped).toMutableList()
            val windowEnd = s.segmentable.durationSeconds() + halfTime
            var added = 0
            for (t in remaining) {
                if (!(t.segmentable.durationSeconds() < windowEnd)) {
                    break
                }
                added++
                scores[t.phaseAnalysis.phaseType.rawValue]++
                ArrayUtils.append(subscores, t)
            }
            remaining = remaining.drop(added).toMutableList()
            // indexOf returns the first maximum, so ties go to the lower rawValue.
            eventAtDuration[s.segmentable.durationSeconds()] = scores.indexOf(scores.max())
        }

        for (sw in all) {
            // The votes are kept by position and applied only after all windows are counted, so
            // changed labels never feed into other votes; index 0 falls to awake.
            sw.phaseAnalysis.phaseType = when (eventAtDuration.getValue(sw.segmentable.durationSeconds())) {
                1 -> PhaseType.deepSleep
                2 -> PhaseType.lightSleep
                3 -> PhaseType.rem
                6 -> PhaseType.lightSleep
                else -> PhaseType.awake
            }
        }
        // The chart takes the session's duration and the full segment list.
        return SleepChartData(s.durationSeconds, segments)
    }
}
