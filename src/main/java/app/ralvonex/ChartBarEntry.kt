package app.ralvonex

/** One bar of a debug chart: its share of the session's width and its height within the chart's range (0..1). */
data class ChartBarEntry(val width: Double, val height: Float)
