package app.model.sleepanalyzer

/**
 * Total duration together with the segments of a chart.
 */
class SleepChartData(
    val totalDuration: Double,
    val chartSegments: List<*>
)
