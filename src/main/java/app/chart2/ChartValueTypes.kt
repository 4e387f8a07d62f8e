package app.chart2

import app.chartvalue.ChartValueType

/** A chart type judged by one value per session, in seconds; [selector] reads it. */
class NumericValueType(val selector: (SessionStats) -> Number) : ChartValueType

/** A chart type judged by the level of the day's summary (ratings, spans). */
object LevelValueType : ChartValueType
