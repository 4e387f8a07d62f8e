package app.chart2

import android.util.Range

/**
 * range is only a constructor parameter and is not stored as a property.
 */
class ChartAxis(
    range: Range<Float>,
    val formatHandler: (Float) -> Float,
    val gridValues: ArrayList<Float>,
    val labels: List<ChartLabel>?,
    val ticks: List<Float>?,
    val keyItems: List<ChartWidgetKeyItem>,
    val item: Double,
)
