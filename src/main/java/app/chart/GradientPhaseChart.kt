/*
 * Draws sleep phases as rounded rectangles, one color per phase, over a gradient stroke line, and
 * adds micro-awakening bars. drawPhase looks up the rectangles for the requested phase in a map
 * that PhaseSegmentBuilder builds. That map is memoized against density and size. The rectangles
 * are drawn shifted down by half the gap. The Awake phase also draws the micro-awakenings again on
 * top of its rectangles.
 */
package app.chart

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import app.memo.MemoizedValue
import app.layer.ChartLayer
import app.theme3.ThemeColorsAdapter
import com.dorbenor.ui.chart.PriraLorChartPhase

class GradientPhaseChart(
    val data: PhasesCanvasData,
    private val chartDefaults: ChartDefaults,
    val colors: ThemeColorsAdapter,
) : PhaseChartBase(1) {

    val cache = MemoizedValue()

    /**
     * Color stops are evenly spaced by index, and then the last one is moved to 0.9. With four
     * colors the stops are 0, 0.25, 0.5 and 0.9, so the third color blends into the last one over
     * 0.5 to 0.9, and the last color alone fills the remaining tenth.
     */
    val brush = run {
        colors.colorTheme.phaseColors()
            .mapIndexed { index, color ->
                index.toFloat() / colors.colorTheme.phaseColors().size to color
            }.toTypedArray()
            .also { segments ->
                segments[segments.size - 1] = segments[segments.size - 1].copy(first = 0.9f)
            }
            .let { Brush.verticalGradient(*it) }
    }

    val innerNode = PathStrokeNode(
        data.segments,
        brush,
        chartDefaults.strokeWidth
    )

    override fun drawPhase(drawScope: DrawScope, phase: PriraLorChartPhase?) {

        val cacheKey = arrayOf<Any>(drawScope.density, drawScope.size, 4)
        val segmentHeight = PhaseSegmentBuilder.segmentHeight(drawScope)

        // Rectangles of each phase, recomputed only when density or size change.
        @Suppress("UNCHECKED_CAST")
        val mapping = (cache
            .remember(cacheKey, PhaseSegmentBuilder(this, drawScope.size.packedValue, segmentHeight)) as Map<*, *>)[phase]
            as List<Pair<Offset, Size>>?

        val baseColor = phase?.let {
            // The phase's index selects its color from the theme's phase colors.
            colors.colorTheme.phaseColors()[it.index]
        } ?: Color.Unspecified

        drawScope.translate(top = chartDefaults.gapPx / 2) {
            mapping?.forEach { (topLeft, rectSize) ->
                drawRoundRect(
                    color = baseColor,
                    topLeft = topLeft,
                    size = rectSize,
                    cornerRadius = CornerRadius(chartDefaults.gapPx, chartDefaults.gapPx),
                )
            }
        }

        if (phase == PriraLorChartPhase.Awake) {
            drawMicroAwakenings(drawScope, data.microAwakenings, brush)
        }
    }

    override fun drawBackground(drawScope: DrawScope) {
        // The micro-awakenings are drawn beneath all other layers.
        drawMicroAwakenings(drawScope, data.microAwakenings, brush)
    }

    override fun getInnerNode(): ChartLayer = innerNode
    override fun getChartDefaults(): ChartDefaults = chartDefaults
}
