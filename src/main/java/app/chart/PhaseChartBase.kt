/*
 * Serves as the base for phase charts. draw, drawForeground and drawOverlay are forwarded to the
 * layer from getInnerNode, while background and per-phase drawing are left to subclasses. It also
 * provides drawMicroAwakenings, which turns ranges given as fractions of the width into bars one
 * segment tall. Those bars are shifted down by half the gap, the same as the phase drawing.
 */
package app.chart

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import app.layer.ChartLayer
import com.dorbenor.ui.chart.PriraLorChartPhase
import kotlinx.collections.immutable.ImmutableList as b_2

abstract class PhaseChartBase(mode: Int) : ChartLayer(mode) {

    override fun drawForeground(drawScope: DrawScope) {
        getInnerNode().drawForeground(drawScope)
    }

    override fun drawOverlay(drawScope: DrawScope) {
        getInnerNode().drawOverlay(drawScope)
    }

    override fun draw(drawScope: DrawScope) {
        getInnerNode().draw(drawScope)
    }

    abstract fun getInnerNode(): ChartLayer
    abstract fun getChartDefaults(): ChartDefaults

    abstract fun drawBackground(drawScope: DrawScope)
    abstract fun drawPhase(drawScope: DrawScope, phase: PriraLorChartPhase?)

    /**
     * Each range is a start and end given as fractions of the chart width, not as pixels.
     */
    fun drawMicroAwakenings(drawScope: DrawScope, microAwakenings: b_2<ClosedFloatingPointRange<Float>>, brush: Brush) {
        drawScope.translate(top = getChartDefaults().gapPx / 2) {
            microAwakenings.forEach { rect ->
                val end = rect.endInclusive
                val start = rect.start
                // Keeps very short micro-awakenings at least one pixel wide.
                var width = (end - start) * drawScope.size.width
                if (width < 1f) width = 1f

                // A range of 0.2..0.25 on a chart 400 px wide gives a bar at x 80 that is 20 px
                // wide; a range of 0.1..0.1005 on 1000 px gives 0.5 px, which is raised to 1.
                val x = start * drawScope.size.width
                val height = PhaseSegmentBuilder.segmentHeight(drawScope)

                // Each bar starts at the top edge and is one segment tall.
                drawScope.drawRect(
                    brush = brush,
                    topLeft = Offset(x, 0f),
                    size = Size(width, height),
                )
            }
        }
    }
}
