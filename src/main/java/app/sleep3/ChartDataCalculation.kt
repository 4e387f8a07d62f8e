/*
 * Turns a sleep session into chart data. The session's segments go through the stage processor
 * (processSegments, then assignPhases with the Combo type), and the resulting phases become a
 * depth curve on a 0..1 time axis. Inactive periods are cut into that curve as awake items. Hour
 * labels, colored phase runs and gaps between tracked and untracked segments are derived
 * alongside. Every position is the fraction of the processor's total duration elapsed since the
 * first raw segment's time, and timing is logged after each stage under the shared logDebugEvents2
 * value.
 */
package app.sleep3

import app.analysis.SleepSegmentWrapper
import app.chartbuilder.ChartArgs
import app.chartmodel.ChartData
import app.chartmodel.CodableChartLabel
import app.chartmodel.CodablePhase
import app.chartmodel.SleepSegment
import charts.serial.AwakeItem as AwakeSegment
import charts.serial.CodableMicroAwakening as Gap
import charts.serial.NormalizedTimeValue
import app.model.Point
import app.selection.Selection
import app.database.InactivePeriod
import app.database.SleepSession
import la.ChartUtils as DateTimeUtils
import app.model.sleepanalyzer.SleepStageSegmentWrapper
import app.timeline.SessionTimeline
import com.dorbenor.charts.AwakeItem
import com.dorbenor.charts.ChartEntryData
import com.dorbenor.charts.CurveFitter
import com.dorbenor.charts.PointsItem
import com.dorbenor.charts.model.AwakeType
import com.dorbenor.charts.model.InactiveType
import com.dorbenor.sleepanalyzer.model.PhaseCalculationType
import com.dorbenor.sleepanalyzer.model.PhaseType
import org.threeten.bp.Duration
import java.util.ArrayList

/**
 * Holds the inputs for one calculation. The segments list is copied with ArrayList(...) before it
 * goes to the processor, and its first element's time anchors every x position.
 */
class ChartDataCalculation(
    private val jsonBridge: SleepSessionProcessor,
    private val sessionTimeline: SessionTimeline,
    private val segments: ArrayList<SleepSegment>,
    private val logDebugEvents2: Long,
    private val hasValidSession: Boolean,
    private val sessionData: SleepSession,
    private val inactivePeriods: List<InactivePeriod>
) {

    /**
     * Returns ChartData.EMPTY only when hasValidSession is true and timeInBed is exactly zero. In
     * every other case it builds the full chart, and the require checks then throw
     * IllegalArgumentException if timeInBed or the processor's total duration is not positive.
     */
    suspend fun run(): ChartData {
        val parser = jsonBridge
        val phaseProcessor = parser.sleepStageProcessor
        phaseProcessor.processSegments(sessionData, ArrayList(segments))
        SleepSessionProcessor.logTiming("After calculateSleepPhases", logDebugEvents2)
        val result = phaseProcessor.assignPhases(sessionData, PhaseCalculationType.Combo)
        // Each chart segment is cast to SleepStageSegmentWrapper, so an element of any other type
        // throws ClassCastException here.
        val segments2 = result.chartSegments.map { SleepSegmentWrapper(it as SleepStageSegmentWrapper) }
        SleepSessionProcessor.logTiming("After resultDataCurve", logDebugEvents2)
        // An empty segment list anchors the axis at 0 seconds.
        val startTimeSec: Double = segments.firstOrNull()?.time ?: 0.0

        val chartData = if (!hasValidSession || sessionData.timeInBed != 0.0) {
            val chartBuilder = parser.createChartDataUseCase
            val sessionDate = sessionData.referenceDate
            val timeInBed = sessionData.timeInBed

            require(timeInBed > 0.0) { "sleepSession.timeInBed must be > 0.0" }
            val durationSec: Double = result.totalDuration

            val selections = segments2.map { Selection(it) }
            val entries = inactivePeriods
            val args = ChartArgs(sessionDate, startTimeSec, durationSec, timeInBed, entries, selections, segments2)
            val fitter = chartBuilder.curveFitter

            require(durationSec > 0.0) { "Invalid duration:$durationSec" }
            val targetRange = 0f..1f
            // Depth is normalized into the range and inverted so deeper phases plot lower
            val xValues = selections.map { selection ->
                val value = selection.value.phase.depth
                val rangeStart = targetRange.start
                // With the 0..1 target range this reduces to 1 - depth, so depth 0.25 gives a
                // height of 0.75. Depths outside 0..1 land outside the range.
                val normalizedX = 1f - (value - rangeStart) / (targetRange.endInclusive - rangeStart)

                val yTime = selection.value.timestamp.seconds() - startTimeSec

                // A segment 1800 s after the start of a 7200 s session gets x 0.25. The third
                // constructor argument is read back as y further down.
                val x = if (yTime == 0.0) 0f else (yTime / durationSec).toFloat()

                NormalizedTimeValue(yTime, x, normalizedX)
            }
            var updatedXValues = xValues.toMutableList()
            // If the first point is not at height 0, it is replaced by a copy at height 0 with the
            // same time and x, so the curve starts from the baseline.
            val updatedXValues1 = updatedXValues.firstOrNull()?.takeIf { it.y > 0f }
            if (updatedXValues1 != null) {
                updatedXValues[0] = NormalizedTimeValue(updatedXValues1.time, updatedXValues1.x, 0.0f)
            }

            val chartEntries = ArrayList<ChartEntryData>(entries.size)
            entries.forEach { entry ->
                val x1 = ((entry.startTime - startTimeSec) / durationSec).toFloat()
                val x2 = ((entry.endTime - startTimeSec) / durationSec).toFloat()

                // The start takes the height of the last point at or before x1, and the end takes
                // the height of the first point at or after x2; either falls back to 0 when no
                // such point exists.
                val y1 = updatedXValues.lastOrNull { it.x <= x1 }?.y ?: 0f
                val y2 = updatedXValues.firstOrNull { it.x >= x2 }?.y ?: 0f

                // This when is an expression over the enum, so it must stay exhaustive and any new
                // InactiveType value has to be mapped here.
                val type = when (entry.inactiveType) {
                    InactiveType.awake -> AwakeType.inactiveAwake
                    InactiveType.sleep -> AwakeType.inactiveSleep
                }

                val awake = AwakeItem(AwakeSegment(Point(x1, y1), Point(x2, y2), type))

                chartEntries.add(awake)
            }

            val compressedData = ArrayList<ChartEntryData>()
            chartEntries.forEach { item ->
                when (item) {
                    is AwakeItem -> {
                        val min = item.awakeItem

                        // Points left of the item's entry value are fitted as curve pieces ahead
                        // of it, then the item is added. Only points at or past its end x remain
                        // for the next period, so points inside the period are dropped. Periods
                        // are consumed in list order, and the output interleaves curve and awake
                        // pieces in that order.
                        val before = updatedXValues.filter { it.x < item.getEntryValue() }
                        if (before.isNotEmpty()) {
                            compressedData.addAll(CurveFitter.splitAwakeSegments(before))
                        }

                        compressedData.add(AwakeItem(min))
                        updatedXValues = updatedXValues.filter { value -> value.x >= (if (item is AwakeItem) item.awakeItem.end.x else (item as PointsItem).points.last().x)
                        }.toMutableList()
                    }

                    else -> Unit
                }
            }
            // Points after the last inactive period, or all points when there are none, form the
            // closing curve pieces.
            if (updatedXValues.isNotEmpty()) {
                compressedData.addAll(CurveFitter.splitAwakeSegments(updatedXValues))
            }

            // Only the first entry is checked. If its value is negative, say -0.05, every x in the
            // compressed data is shifted right by 0.05 before the fitter builds timeline items;
            // otherwise the data goes in unchanged.
            val minEntryValue = chartEntries.firstOrNull()?.getEntryValue()?.takeIf {
                it < 0f
            } ?: 0f
            val bezierControllers = if (minEntryValue < 0f) {
                val shiftedData = compressedData.map {
                    when (it) {
                        is AwakeItem -> {
                            val awake = it.awakeItem
                            AwakeItem(
                                AwakeSegment(
                                    Point(awake.start.x + -minEntryValue, awake.start.y),
                                    Point(awake.end.x + -minEntryValue, awake.end.y),
                                    type = awake.type,
                                ),
                            )
                        }

                        is PointsItem -> PointsItem(it.points.map { point ->
                            Point(point.x + -minEntryValue, point.y)
                        })
                        else -> it
                    }
                }
                fitter.toTimelineItems(ArrayList(shiftedData))
            } else {
                fitter.toTimelineItems(compressedData)
            }
            val chartModels = bezierControllers

            // The chart window starts startTimeSec seconds, converted to milliseconds, after
            // args.sessionStart and spans args.timeSpan seconds.
            val startFixedOffset = args.sessionStart + (startTimeSec * 1000).toLong()
            val chartFocusStartDateTime = DateTimeUtils.dateTimeOf(Double.NaN, startFixedOffset)
            val endOffset = args.timeSpan
            val chartFocusEndTime = DateTimeUtils.dateTimeOf(Double.NaN, startFixedOffset + (1000 * endOffset).toLong())

            // Hour labels start at the full hour of the chart start
            var chartAxisEndLabelTime = chartFocusStartDateTime.withMinute(0).withSecond(0)

            val xAxisLabelHours = ArrayList<CodableChartLabel>()

            // The label time is advanced before it is measured, so the first label is the next
            // full hour after the start. Each label sits at its elapsed seconds divided by the
            // span, and the loop stops at the window end or once a position passes 1. For example,
            // a 23:40 start with a 25200 s span puts label "0" at 1200/25200 ≈ 0.048.
            while (chartAxisEndLabelTime < chartFocusEndTime) {
                chartAxisEndLabelTime = chartAxisEndLabelTime.plusHours(1)
                val d = Duration.between(chartFocusStartDateTime, chartAxisEndLabelTime).seconds.toFloat() / endOffset.toFloat()
                if (d > 1.0f) break
                xAxisLabelHours.add(
                    CodableChartLabel(
                        d, chartAxisEndLabelTime.hour.toString()
                    )
                )
            }

            val piecewiseColors2 = if (segments2.isEmpty()) emptyList() else {

                // The first segment's raw type seeds the run even if that segment lies inside an
                // inactive period. Each inactive period also contributes its own marker at its
                // start position.
                var prevState1 = segments2.first().phase.type

                val colorChanges = inactivePeriods.map {
                    val sum1 = if (it.startTime - startTimeSec == 0.0) 0f else ((it.startTime - startTimeSec) / durationSec).toFloat()
                    CodablePhase(sum1, if (it.inactiveType == InactiveType.awake) PhaseType.inactiveAwake else PhaseType.inactiveSleep)
                }.toMutableList()

                var sum = 0.0f
                segments2.drop(1).forEachIndexed { index, sleepSegmentWrapper ->
                    val hypnogramValue = inactivePeriods.find {
                        sleepSegmentWrapper.timestamp.seconds() >= it.startTime && sleepSegmentWrapper.timestamp.seconds() < it.endTime
                    }

                    // Inside an inactive period (start-inclusive, end-exclusive), awake periods
                    // count as awake and sleep periods as light sleep, whatever the segment's own
                    // type.
                    val currentState = if (hypnogramValue != null) {
                        when (hypnogramValue.inactiveType) {
                            InactiveType.awake -> PhaseType.awake
                            InactiveType.sleep -> PhaseType.lightSleep
                        }
                    } else sleepSegmentWrapper.phase.type

                    // A change closes the previous run at its start position and opens a new one
                    // at this segment's position. For example, light at 0, light at 0.1 and deep
                    // at 0.2 give (0, light) here and later (0.2, deep) on the final segment.
                    if (currentState != prevState1) {

                        colorChanges.add(CodablePhase(sum, prevState1))

                        sum = if (sleepSegmentWrapper.timestamp.seconds() - startTimeSec == 0.0) 0.0f else ((sleepSegmentWrapper.timestamp.seconds() - startTimeSec) / durationSec).toFloat()

                    }

                    // Index size - 2 is the last element once the first is dropped, so the open
                    // run is emitted there. With a single segment this loop never runs, and only
                    // the inactive-period markers remain.
                    if (index == segments2.size - 2) {
                        colorChanges.add(CodablePhase(sum, currentState))
                    }

                    prevState1 = currentState
                }
                // Markers are ordered by position, and any past 1 are discarded.
                colorChanges.sortedWith(compareBy { it.position }).filter { it.position <= 1f }
            }

            // A gap runs from a tracked segment to the untracked segment right after it
            val gapRenderModels = ArrayList<Gap>()
            var piecewiseColors3: SleepSegmentWrapper? = null
            segments2.forEach { n ->
                val previous = piecewiseColors3
                // The tracked predecessor is forgotten at every untracked segment. A run of
                // untracked segments therefore yields one gap, from the last tracked segment to
                // the first untracked one, and an untracked first segment yields none.
                if (!n.status.isTracked && previous != null) {
                    gapRenderModels.add(
                        Gap(
                            if (previous.timestamp.seconds() - startTimeSec == 0.0) 0.0 else (previous.timestamp.seconds() - startTimeSec) / durationSec,
                            (n.timestamp.seconds() - startTimeSec) / durationSec
                        )
                    )
                }

                piecewiseColors3 = if (n.status.isTracked) n else null
            }

            ChartData(
                curveTypes = chartModels,
                phases = piecewiseColors2,
                dataLabels = xAxisLabelHours,
                microAwakenings = gapRenderModels,
            )
        } else {
            ChartData.EMPTY
        }
        SleepSessionProcessor.logTiming("After createChartData", logDebugEvents2)
        return chartData
    }
}
