/*
 * Draws each data segment as a filled shape in the color of the phase its value falls into. The
 * phases and segmentColors lists are computed once at construction and line up with data.segments
 * by index. drawPhase draws only the segments whose phase matches the requested one, using the
 * BrushDrawer path at the same index. The Awake phase also draws the micro-awakening bars.
 */
package app.chart

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import app.layer.ChartLayer
import app.chartcanvas.PhaseBlock
import app.theme3.ThemeColorsAdapter
import com.dorbenor.ui.chart.PriraLorChartPhase

class SolidPhaseChart(
    val data: PhasesCanvasData,
    private val chartDefaults: ChartDefaults,
    val colors: ThemeColorsAdapter,
) : PhaseChartBase(1) {

    val brush = Brush.verticalGradient(colors.colorTheme.phaseColors())

    val phases = data.segments.map { segment ->
        val segmentValue = (segment as PhaseBlock).value
        when {
            // The thresholds are strict, so a value of exactly 0.75 counts as Rem and a value of
            // exactly 0.25 counts as Deep.
            segmentValue > 0.75f -> PriraLorChartPhase.Awake
            segmentValue > 0.5f -> PriraLorChartPhase.Rem
            segmentValue > 0.25f -> PriraLorChartPhase.Core
            else -> PriraLorChartPhase.Deep
        }
    }

    val segmentColors = data.segments.indices.map { index ->
        colors.colorTheme.phaseColors()[phases[index].index]
    }

    val phaseNode = BrushDrawer(BarsRectsProvider(data.segments, segmentColors))

    /**
     * A null phase matches no segment, so nothing is drawn.
     */
    override fun drawPhase(drawScope: DrawScope, phase: PriraLorChartPhase?) {
        drawScope.translate(top = chartDefaults.gapPx / 2) {
            data.segments.forEachIndexed { index, _ ->
                if (phases[index] == phase) {
                    val color = segmentColors[index]
                    // This relies on phaseNode.paths holding one path per segment in the same
                    // order as data.segments.
                    drawPath(phaseNode.paths[index], color)
                }
            }
        }

        if (phase == PriraLorChartPhase.Awake) {
            drawMicroAwakenings(drawScope, data.microAwakenings, brush)
        }
    }

    override fun drawBackground(drawScope: DrawScope) {
        drawMicroAwakenings(drawScope, data.microAwakenings, brush)
    }

    override fun getInnerNode(): ChartLayer = phaseNode
    override fun getChartDefaults(): ChartDefaults = chartDefaults
}
