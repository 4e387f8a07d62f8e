package app.chart2

import android.util.Range
import formatter.BodyCategoryFactory

/**
 * The value spec of a chart type drawn as one span per session (ChartDataType.valueSpec):
 * valueHandler gives the session's span in epoch milliseconds.
 */
class ValueLabelFormatter(
    val valueHandler: (SessionStats) -> Range<Long>,
): BodyCategoryFactory()
