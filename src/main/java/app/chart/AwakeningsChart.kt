/*
 * Draws a sleep chart as a stroked line with a faint gradient fill under it, and can highlight one
 * horizontal band for a chosen sleep phase. The bar data is wrapped in a PathStrokeNode at
 * construction. draw renders that node and then rebuilds the shared path by closing the node's
 * line along the bottom edge. drawForeground fills that same path, so in each frame draw has to
 * run before drawForeground for the fill to match the current size. drawPhase clips to the phase's
 * band and draws the node's overlay and a highlight inside it.
 */
package app.chart

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.translate
import app.layer.ChartLayer
import app.theme3.AppDimens
import app.theme3.ThemeColorsAdapter
import com.dorbenor.ui.chart.PriraLorChartPhase

class AwakeningsChart(
    data: BarsCanvasData,
    private val chartDefaults: ChartDefaults,
    val colors: ThemeColorsAdapter,
) : PhaseChartBase(1) {

    /**
     * Outline of the fill area, rebuilt on every draw and read by drawForeground; it stays empty
     * until the first draw.
     */
    val path = Path()
    val paint = Paint()

    val brush = Brush.verticalGradient(colors.colorTheme.phaseColors())
    val innerNode: PathStrokeNode

    init {
        val first = colors.colorTheme.phaseColors().first()
        // Second brush for the stroke node, fading the first phase color from 75% alpha at the top
        // to 50% at the bottom.
        val fadeBrush = Brush.verticalGradient(listOf(first.copy(alpha = 0.75f), first.copy(alpha = 0.5f)))
        innerNode = PathStrokeNode(data.data, brush, fadeBrush, chartDefaults.strokeWidth)
    }

    override fun draw(drawScope: DrawScope) {
        innerNode.draw(drawScope)
        // Closes the line path along the bottom edge to form the fill area.
        path.reset()
        path.addPath(innerNode.linePath)
        path.lineTo(drawScope.size.width, drawScope.size.height)
        path.lineTo(0f, drawScope.size.height)
        path.close()
    }

    override fun drawPhase(drawScope: DrawScope, phase: PriraLorChartPhase?) {
        // With no phase selected nothing is drawn, not even the baseline.
        phase ?: return
        drawScope.translate(top = chartDefaults.gapPx / 2) {
            // Band of the phase as fractions of the chart height, measured from the bottom.
            val fill = when (phase) {
                PriraLorChartPhase.Awake -> 0.75f..1f
                PriraLorChartPhase.Rem   -> 0.5f..0.75f
                PriraLorChartPhase.Core  -> 0.25f..0.5f
                PriraLorChartPhase.Deep  -> 0f..0.25f
            }

            // Fractions count up from the bottom and y counts down, so both flip. With Rem
            // (0.5..0.75) and a height of 200, yTop is 50 and yBottom is 100.
            val yTop = (1f - fill.endInclusive) * size.height
            val yBottom = (1f - fill.start) * size.height
            val width = size.width

            // drawRect fills the whole scope, but the clip keeps both the overlay and the
            // highlight inside the band.
            clipRect(0f, yTop, width, yBottom) {
                innerNode.drawOverlay(this)
                drawRect(colors.phaseHighlight)
            }
            drawBaseline(this)
        }
    }

    override fun drawBackground(drawScope: DrawScope) = Unit

    override fun drawForeground(drawScope: DrawScope) {
        innerNode.drawForeground(drawScope)
        with(drawScope) {
            // Sets the gradient on the shared paint at alpha 0.1, so the area under the line is
            // only faintly tinted.
            brush.applyTo(size, paint, 0.1f)
            drawContext.canvas.drawPath(path, paint)
        }
    }

    fun drawBaseline(drawScope: DrawScope) {
        with(drawScope) {
            // With a height of 200, a baseline of 2 px and a gap of 8, baseY is 194; the rect is
            // given the full scope size, so it covers everything from baseY down.
            val baseY = size.height - AppDimens.baselineHeight.toPx() - chartDefaults.gapPx / 2
            drawScope.drawRect(
                color = colors.baselineColor,
                topLeft = Offset(0f, baseY),
                size = size,
            )
        }
    }

    override fun drawOverlay(drawScope: DrawScope) {
        innerNode.drawOverlay(drawScope)
        // The baseline is drawn after the overlay so that it stays on top of it.
        drawBaseline(drawScope)
    }

    override fun getInnerNode(): ChartLayer = innerNode
    override fun getChartDefaults(): ChartDefaults = chartDefaults
}
