/*
 * Builds a synthetic sleep chart for one session, using the session's reference date as the random
 * seed so the output is the same on every run. buildReport first generates Awake and Curve
 * segments that span x from 0 to 1. It then places hour labels from the session start and
 * duration, derives sleep phases from the segments and scatters micro awakenings. Each part is
 * encoded to a JSON string with the factory's Json, and the four strings are stored in one
 * ChartData. The curve, phases and awakenings each draw from a separate Random built from the same
 * seed, so how many numbers one part draws does not change the others.
 */
package app.chart.jobs

import app.chartmodel.CodableChartLabel
import app.chartmodel.CodablePhase
import app.database.ChartData
import app.database.SleepSession
import app.json.JsonFactory
import app.model.Point
import app.ui.shapes.GradientPathBuilder
import la.ChartUtils
import charts.serial.Awake
import charts.serial.ChartSegment
import charts.serial.CodableMicroAwakening
import charts.serial.Curve
import com.dorbenor.charts.model.AwakeType
import com.dorbenor.sleepanalyzer.model.PhaseType
import kotlinx.serialization.builtins.ListSerializer
import kotlin.math.abs
import kotlin.math.sign
import kotlin.random.Random

class SleepReportBuilder(
    val jsonBridge: JsonFactory,
) {
    fun buildReport(session: SleepSession): ChartData {
        // Segment widths lie between 0.0264 and 0.04 of the chart width, so roughly 25 to 38
        // curves fill the range 0 to 1.
        val minMaxStepSize = Pair(0.0264f, 0.04f)
        val json = jsonBridge.json
        val seed = session.referenceDate
        require(minMaxStepSize.first > 0.0) {
            "Invalid minStepSize:${minMaxStepSize.first.toDouble()}, must be >0.0"
        }

        // Chart curve, seeded by the session so it stays the same between app starts
        val random = Random(seed)
        val builder = GradientPathBuilder()
        // nextInt(4, 8) yields 4 to 7, so startY is 0.4, 0.5, 0.6 or 0.7.
        val startY = random.nextInt(4, 8) / 10.0f
        @Suppress("UNCHECKED_CAST")
        val parts = builder.points as ArrayList<ChartSegment>
        parts.clear()
        // The opening segment is a vertical Awake line at x = 0, rising from 0 to startY.
        parts.add(Awake(Point(0.0f, 0.0f), Point(0.0f, startY), AwakeType.awake))
        var step = random.nextDouble(minMaxStepSize.first.toDouble(), minMaxStepSize.second.toDouble()).toFloat()
        var depth = 0
        var position = 0.0f
        // Adding a step only while position + step < 1 keeps every curve end left of x = 1, where
        // the closing segment sits.
        while (position < 1f - step) {
            // delta ranges from -0.40 to 0.39.
            var delta = (random.nextInt(0, 80) - 40) / 100.0f
            // a low start only lets the curve rise
            if (startY < 0.5f && delta < 0.0f) {
                // Only startY = 0.4 is below 0.5, and in that case every delta becomes zero or
                // positive.
                delta *= -1.0f
            }
            // keep the running sum of directions within ±2
            depth += sign(delta).toInt()
            // Example: depth 2 and delta +0.1 gives depth 3, so delta becomes -0.1 and depth
            // becomes 1. A zero delta leaves depth unchanged.
            if (abs(depth) > 2) {
                val revertedDepth = depth - sign(delta).toInt()
                delta *= -1.0f
                depth = revertedDepth + sign(delta).toInt()
            }
            require(step > 0.0f) { "Width is 0!" }
            val last = builder.currentPoint()
            val x = last.x
            val y = last.y
            // The new height is clamped to 0.1 to 0.9; for example, y = 0.8 with delta = 0.3 gives
            // 0.9.
            val nextY = (delta + y).coerceIn(0.1f, 0.9f)
            val end = Point(x + step, nextY)
            val middleX = step / 2.0f + last.x
            // Both control points sit at the horizontal midpoint, the first at the old height and
            // the second at the new one. This makes each curve a smooth S-shaped step.
            parts.add(Curve(end, Point(middleX, y), Point(middleX, nextY)))
            position += step
            step = random.nextDouble(minMaxStepSize.first.toDouble(), minMaxStepSize.second.toDouble()).toFloat()
        }
        val lastY = builder.currentPoint().y
        // The closing Awake segment drops vertically at x = 1 from the last height to 0.
        parts.add(Awake(Point(1.0f, lastY), Point(1.0f, 0.0f), AwakeType.awake))
        // toList copies the segments, so clearing parts afterwards leaves segments intact.
        val segments = parts.toList()
        parts.clear()

        val sessionId = session.sleepSessionId
        val chart = json.encodeToString(ListSerializer(ChartSegment.serializer()), segments)

        // Hour labels, the first one on the next full hour unless it is too close to the start
        val start = ChartUtils.dateTimeOf(Double.NaN, session.referenceDate)
        // Example: a 480-minute session gives perMinute of about 0.00208 and perHour of 0.125.
        val perMinute = 1.0f / (session.durationSeconds / 60)
        val perHour = 60 * perMinute
        val minute = start.toLocalTime().minute
        // Example: a start at 22:45 gives 15 minutes, or 0.031, so the first label reads 23. A
        // start at 22:55 gives 0.0104, which is below 0.02, so the label moves to 65 minutes
        // (0.135) and reads hour 0.
        var labelPosition = (60 - minute) * perMinute
        var hourOffset: Int
        if (labelPosition < 0.02f) {
            labelPosition = (120 - minute) * perMinute
            hourOffset = if (minute != 0) 2 else 1
        } else {
            hourOffset = 1
        }
        val labels = ArrayList<CodableChartLabel>()
        // Labels stop before 0.98, so none crowds the right edge.
        while (labelPosition < 1f - 0.02f) {
            val time = start.plusHours(hourOffset.toLong()).toLocalTime()
            labels.add(CodableChartLabel(labelPosition.toFloat(), time.hour.toString()))
            labelPosition += perHour
            hourOffset++
        }
        val chartLabels = json.encodeToString(ListSerializer(CodableChartLabel.serializer()), labels)

        // Phases derived from the chart segments
        val phases = ArrayList<CodablePhase>()
        val phaseRandom = Random(seed)
        // i and segmentIndex are equal here. The first segment, the opening Awake, always yields
        // an awake phase, and the last segment is handled by the final branch.
        segments.indices.forEachIndexed { i, segmentIndex ->
            val segment = segments[segmentIndex]
            val phase = if (i == 0) {
                CodablePhase(segment.time, segment.classifyPhase(segment.end.y, false))
            } else if (i != segments.size - 1) {
                // REM is only possible when the previous phase is not REM, and then only with a
                // one-in-three draw.
                val allowRem = phases.last().type != PhaseType.rem && phaseRandom.nextInt(0, 3) == 0
                var type = segment.classifyPhase(segment.end.y, allowRem)
                val lastDifferent = phases.indexOfLast { it.type != type }
                // sameInRow counts the trailing phases that already equal type. For example,
                // [awake, light, light] with type light gives lastDifferent = 0 and sameInRow = 2.
                // If every phase equals type, the count stays 0 and no change is forced.
                val sameInRow = if (lastDifferent != -1) phases.size - lastDifferent - 1 else 0
                // break up long runs of the same phase
                if (sameInRow > 1) {
                    type = when (type) {
                        PhaseType.awake -> if (phaseRandom.nextBoolean()) PhaseType.lightSleep else PhaseType.rem
                        PhaseType.lightSleep -> if (phaseRandom.nextBoolean()) PhaseType.deepSleep else PhaseType.rem
                        PhaseType.deepSleep -> if (phaseRandom.nextBoolean()) PhaseType.deepSleep else PhaseType.lightSleep
                        PhaseType.rem -> if (phaseRandom.nextBoolean()) PhaseType.lightSleep else PhaseType.rem
                        else -> type
                    }
                }
                CodablePhase(segment.time, type)
            } else {
                // The final phase is placed 0.01 before the closing segment's time.
                val lastPhaseTime = segment.time - 0.01f
                val previousPhase = phases.last()
                // move a phase that reaches the last one back before it
                if (previousPhase.position >= lastPhaseTime) {
                    phases.removeAt(phases.lastIndex)
                    val before = phases.last().position
                    // Example: before = 0.90, previous = 0.995 and lastPhaseTime = 0.99 give a
                    // shifted time of 0.9475, halfway back toward its predecessor. The result is
                    // capped just below lastPhaseTime.
                    var shiftedTime = (previousPhase.position - before) / 2 + before
                    val limit = lastPhaseTime - 1e-05f
                    if (shiftedTime > limit) {
                        shiftedTime = limit
                    }
                    phases.add(CodablePhase(shiftedTime, previousPhase.type))
                }
                CodablePhase(lastPhaseTime, segment.classifyPhase(segment.end.y, false))
            }
            phases.add(phase)
        }

        phases
            .zip(phases.drop(1))
            .forEachIndexed { i, (previous, current) ->
                if (previous.position >= current.position)
                    // Positions must strictly increase; the seed is part of the message so the
                    // failing chart can be reproduced.
                    error("Invalid positions detected at index:$i, seed:$seed, data:[${phases.joinToString { it.position.toString() }}]")
            }
        val chartPhases = json.encodeToString(ListSerializer(CodablePhase.serializer()), phases)

        // Micro awakenings
        val awakeningRandom = Random(seed)
        val awakenings = ArrayList<CodableMicroAwakening>()
        var awakeningStart = awakeningRandom.nextDouble(0.02, 0.1)
        while (awakeningStart < 1.0) {
            // Each micro awakening is 0.0025 wide. The first starts between 0.02 and 0.1, and
            // later gaps are 0.02 to 0.2, so the last end can pass 1.0 slightly.
            awakenings.add(CodableMicroAwakening(awakeningStart, 0.0025 + awakeningStart))
            awakeningStart += awakeningRandom.nextDouble(0.02, 0.2)
        }
        val chartMicroAwakenings = json.encodeToString(ListSerializer(charts.serial.CodableMicroAwakeningSerializer), awakenings)

        return ChartData(sessionId, chart, chartLabels, chartPhases, chartMicroAwakenings, 0L)
    }

    companion object {
        /**
         * Maps a chart segment and the height of its end point to a sleep phase.
         */
        @JvmStatic
        fun ChartSegment.classifyPhase(
            position: Float,
            allowRem: Boolean,
        ): PhaseType =
            when (this) {
                is Awake -> PhaseType.awake
                is Curve -> {
                    // The ranges overlap, so order decides; for example, 0.15 is awake. With
                    // allowRem, 0.25 to 0.45 and 0.65 to 0.85 become REM. Otherwise 0.3 is light
                    // sleep and 0.7 is deep sleep, and heights above 0.85 are always deep sleep.
                    when {
                        position in 0f..0.15f -> PhaseType.awake
                        position in 0.25f..0.45f && allowRem -> PhaseType.rem
                        position in 0.15f..0.65f -> PhaseType.lightSleep
                        position in 0.65f..0.85f && allowRem -> PhaseType.rem
                        else -> PhaseType.deepSleep
                    }
                }
            }
    }
}
