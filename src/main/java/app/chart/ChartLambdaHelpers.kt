package app.chart

import androidx.compose.ui.graphics.drawscope.DrawScope

/** Drawing that the chart lambdas hand on to. */
object ChartLambdaHelpers {

    /** The decorations of the chart, drawn behind its content. */
    @Suppress("UNCHECKED_CAST")
    fun drawSoundGrid(scope: DrawScope, items: List<*>) = scope.drawDecorations(items as List<LineDecoration>)
}
