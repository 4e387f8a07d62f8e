package app.chart

import androidx.compose.ui.graphics.Brush

/*
 * The chart parts under the names that the session summary builds them with.
 */

/** One side's labels of a chart. */
typealias ChartAxis = ChartSegments

/** Labels at fixed positions with their padding. */
typealias LabeledAxis = FixedItemsProvider

/** A phase's share of the session in the chart legend. */
typealias PhaseLegendItem = PhaseDetailsData

/** The phase chart's parts: time labels along the bottom, hour labels at the start, its background. */
fun ChartConfig(xAxis: ChartAxis, yAxis: ChartAxis, background: Brush): ChartComponents =
    ChartComponents(startLabels = yAxis, startGridLinesColor = background, bottomLabels = xAxis)
