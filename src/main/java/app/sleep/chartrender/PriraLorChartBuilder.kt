/*
 * Turns stored chart data into renderer data for one of three chart styles. Curve builds a single
 * path from bezier segments and awake excursions, plus rectangles under those excursions. Rects
 * builds height blocks whose corners are rounded where a block stands above its neighbours. Line
 * builds a step line through the phase positions. Missing chart data gives an empty phases
 * renderer for every style. Positions are treated as fractions of the chart width, running from 0
 * to 1.
 */
package app.sleep.chartrender

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import app.chart.BarsCanvasData as CurveCanvasData
import app.chart.PathRectsData
import app.chartcanvas.PhaseBlock
import app.chart.PhasesCanvasData
import app.chart.SleepChartRenderer
import app.collections.FloatRange
import app.database.ChartData
import app.model.Point
import app.settings.SleepSoundSource
import charts.serial.Awake
import charts.serial.Curve
import com.dorbenor.charts.model.AwakeType
import com.dorbenor.app.model.PriraLorChartType
import com.dorbenor.sleepanalyzer.model.PhaseType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

class PriraLorChartBuilder(val settings: SleepSoundSource) {

    /**
     * Built once per builder; the awake height is overridden to 0.175 while other phases keep
     * their own height. Only the Line style reads this map; Rects uses each type's height
     * directly.
     */
    private val phaseHeights = PhaseType.entries.associateWithTo(mutableMapOf<PhaseType, Float>()) {
        when (it) {
            PhaseType.awake -> 0.175f
            else -> it.height
        }
    }

    /**
     * Lets the builder be called like a function; it does the same work as buildChart.
     */
    operator fun invoke(chartData: ChartData?, chartType: PriraLorChartType): SleepChartRenderer = buildChart(chartData, chartType)

    fun buildChart(chartData: ChartData?, chartType: PriraLorChartType): SleepChartRenderer {
        // A null input yields empty blocks and an empty awakening list for every chart type.
        if (chartData == null) return PhasesCanvasData(
                persistentListOf(),
                persistentListOf(), 0
        )

        return when (chartType) {
            PriraLorChartType.Curve -> {
                val phases = chartData.curvePoints
                val path = Path()
                val phasesRects = mutableListOf<Rect>()
                // Each point is either an awake excursion or a bezier curve, and both extend the
                // same path in list order. Any other subtype throws.
                for (phase in phases) {
                    when (phase) {
                        is Awake -> {
                            val awakeItem = phase.item
                            // An awake segment is drawn as a rectangular excursion. It goes
                            // vertically from its start point to y, runs flat to its end x, then
                            // returns to its end point. Awake and inactive-awake excursions reach 0,
                            // inactive-asleep ones 0.5.
                            val y = when (awakeItem.type) {
                                AwakeType.awake, AwakeType.inactiveAwake -> 0f
                                AwakeType.inactiveSleep -> 0.5f
                            }
                            for (point in listOf(
                                Point(awakeItem.start.x, awakeItem.start.y),
                                Point(awakeItem.start.x, y),
                                Point(awakeItem.end.x, y),
                                Point(awakeItem.end.x, awakeItem.end.y)
                            )) {
                                path.lineTo(
                                    point.x,
                                    point.y
                                )
                            }
                            // The rectangle spans from the excursion's top y down to 1, covering
                            // the area beneath the awake segment.
                            phasesRects.add(
                                    Rect(
                                            awakeItem.start.x,
                                            y,
                                            awakeItem.end.x,
                                            1f
                                    )
                            )
                        }
                        is Curve -> {
                            // Despite its name, this is the curve's end point. The item's two
                            // control points become the bezier's control points.
                            val control1 = phase.end
                            val curvePhase = phase.item
                            val control2 = curvePhase.control1
                            val control3 = curvePhase.control2

                            path.cubicTo(
                                control2.x, control2.y, control3.x, control3.y,
                                control1.x, control1.y
                            )
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                CurveCanvasData(PathRectsData(path, phasesRects.toImmutableList()))
            }
            PriraLorChartType.Rects -> {
                val phases = chartData.phases
                val firstPhase = phases.firstOrNull()
                val start: ImmutableList<PhaseBlock> = if (firstPhase == null) {
                    persistentListOf()
                } else {
                    val firstType = firstPhase.type
                    val endPhase = phases.lastOrNull()
                    if (endPhase == null) {
                        persistentListOf()
                    } else if (phases.size == 1) {
                        // A lone phase fills the whole width, with both ends rounded.
                        listOf(PhaseBlock(0f, 1f, firstType.height, true, true)).toImmutableList()
                    } else {
                        // Each block is rounded on the sides where it rises above its neighbour
                        var previousHeight = firstType.height
                        val blocks = mutableListOf<PhaseBlock>()
                        // zipWithNext yields one block per phase except the last, each spanning
                        // from the phase's position to the next phase's position. For heights 1, 3
                        // and 2, the first block is not rounded, because its initial previous
                        // height equals its own height. The middle block rises above both
                        // neighbours, so it is rounded on both sides.
                        phases.zipWithNext { current, next ->
                            val height = current.type.height
                            val (roundStart, roundEnd) = if (height > previousHeight && height > next.type.height) {
                                true to true
                            } else if (height > previousHeight) {
                                true to false
                            } else if (height > next.type.height) {
                                false to true
                            } else {
                                false to false
                            }
                            blocks.add(PhaseBlock(current.position, next.position, height, roundStart, roundEnd))
                            previousHeight = height
                        }
                        val endHeight = endPhase.type.height
                        // The last block runs to 1. Its start is rounded only if it is taller than
                        // the phase before it, and its end is never rounded. In the 1, 3, 2
                        // example, 2 is not above 3, so the last block is not rounded.
                        blocks.add(PhaseBlock(endPhase.position, 1f, endHeight, endHeight > previousHeight, false))
                        blocks.toImmutableList()
                    }
                }
                // Micro-awakenings become float ranges. The Rects style passes 1 as the last
                // argument, where the other styles pass 0.
                PhasesCanvasData(
                        start,
                        chartData.microAwakenings
                                .map { FloatRange(it.start.toFloat(), it.end.toFloat()) }
                                .toImmutableList(), 1
                )
            }
            PriraLorChartType.Line -> {
                val phases = chartData.phases
                val points: ImmutableList<Point> = if (phases.isEmpty()) {
                    persistentListOf()
                } else if (phases.size == 1) {
                    // y is 1 minus the height, so taller phases sit at smaller y values. A single
                    // phase becomes a flat line across the full width.
                    val y = 1f - phaseHeights.getValue(phases.first().type)
                    persistentListOf(Point(0f, y), Point(1f, y))
                } else {
                    val stepPoints = mutableListOf<Point>()
                    // Each phase adds a point at its own position and another at the next phase's
                    // position with the same y, so consecutive points draw a flat run followed by
                    // a vertical jump. For phases at 0 with height 0.2 and at 0.5 with height 0.6,
                    // the points are (0, 0.8), (0.5, 0.8) and (0.5, 0.4). The last phase adds only
                    // its start point.
                    for (index in phases.indices) {
                        val phase = phases[index]
                        val next = phases.getOrNull(index + 1)
                        val y = 1f - phaseHeights.getValue(phase.type)
                        stepPoints.add(Point(phase.position, y))
                        if (next != null) {
                            stepPoints.add(Point(next.position, y))
                        }
                    }
                    stepPoints.toImmutableList()
                }
                PhasesCanvasData(
                        points,
                        chartData.microAwakenings
                                .map { FloatRange(it.start.toFloat(), it.end.toFloat()) }
                                .toImmutableList(), 0
                )
            }
        }
    }
}
