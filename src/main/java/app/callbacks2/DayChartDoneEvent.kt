package app.callbacks2

/** The session has no stored chart, so the chart type picker has nothing to show and closes. */
object DayChartDoneEvent
