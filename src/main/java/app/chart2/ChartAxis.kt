package app.chart2

import android.util.Range

/**
 * range is only a constructor parameter and is not stored as a property.
 */
class ChartAxis(
    range: Range<Double>,
    val formatHandler: (Double) -> Any?,
    val gridValues: ArrayList<Pair<Float, Double>>,
    val labels: List<ChartBar>?,
    val ticks: List<ChartWhisker>?,
    val keyItems: List<ChartWidgetKeyItem>,
    val item: Double,
) {
    /** The axis' label positions (0 to 1) with their values, under the name SleepChartModel reads. */
    val axisLabels: ArrayList<Pair<Float, Double>> get() = gridValues

    /** The text of an axis value. */
    val labelFormatter: (Double) -> String get() = { formatHandler(it).toString() }

    val bars: List<ChartBar> get() = labels ?: emptyList()

    val whiskers: List<ChartWhisker> get() = ticks ?: emptyList()

    /** The average value that the compact charts mark. */
    val average: Double get() = item
}
