package app.chart2

import formatter.BodyCategoryFactory

/**
 * The value spec of a chart type drawn as one value per session (ChartDataType.valueSpec):
 * valueHandler gives the session's value in seconds.
 */
class ValueTextFormatter(
    val valueHandler: (SessionStats) -> Number,
): BodyCategoryFactory()
