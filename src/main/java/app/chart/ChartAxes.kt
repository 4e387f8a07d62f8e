package app.chart

import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.scaffold.topbar.Alignment as ChartAxisPosition

/*
 * The renderer's names for the chart parts that the chart data carries: its axes are the data's
 * ChartComponents, each side's labels a ChartSegments (fixed ones a FixedItemsProvider) of ChartLabels.
 */

typealias SleepChartData = SleepPhasesChartData
typealias ChartAxes = ChartComponents
typealias ValueAxis = ChartSegments
typealias LabelAxis = FixedItemsProvider

/** The chart's axes: the components of its data. */
val SleepPhasesChartData.axes: ChartComponents
    get() = components

/** An axis with no labels (NoneSegments) takes no space. */
val ChartSegments.isHidden: Boolean
    get() = isEmpty

/** The labels of an axis that has room for [count] of them. */
@Suppress("UNCHECKED_CAST")
fun ChartSegments.labels(count: Int): List<ChartLabel> = getSegments(count) as List<ChartLabel>

val FixedItemsProvider.labels: List<ChartLabel>
    get() = items

val ChartLabel.text: CharSequence
    get() = label

/** Labels are centred on their position. */
val ChartLabel.anchor: Alignment
    get() = Alignment.Center

/** A grid line across the chart at each label that the axis on [position] shows, in [brush]. */
@Suppress("UNCHECKED_CAST")
fun ChartSegments.drawLines(drawScope: DrawScope, scope: ChartTextMeasurer, position: ChartAxisPosition, brush: Brush) {
    for (label in (scope.measureCache[position] as List<ChartLabel>?).orEmpty()) {
        val y = label.position * drawScope.size.height
        drawScope.drawLine(brush, Offset(0f, y), Offset(drawScope.size.width, y), scope.width)
    }
}

/** Something drawn on a chart's canvas. */
interface ChartItem {
    fun draw(drawScope: DrawScope, scope: ChartTextMeasurer)
}
