/*
 * Holds label segments and grid line brushes for the start, top, end and bottom edges of a chart;
 * each edge defaults to NoneSegments.EMPTY and a null brush.
 */
package app.chart

import androidx.compose.ui.graphics.Brush

data class ChartComponents(
    val startLabels: ChartSegments = NoneSegments.EMPTY,
    val startGridLinesColor: Brush? = null,
    val topLabels: ChartSegments = NoneSegments.EMPTY,
    val topGridLinesColor: Brush? = null,
    val endLabels: ChartSegments = NoneSegments.EMPTY,
    val endGridLinesColor: Brush? = null,
    val bottomLabels: ChartSegments = NoneSegments.EMPTY,
    val bottomGridLinesColor: Brush? = null,
) {
    companion object {
        val Default = ChartComponents()
    }
}
