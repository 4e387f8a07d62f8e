package app.callbacks2

/** Closes the chart type picker without saving. */
object ChartCloseEvent
