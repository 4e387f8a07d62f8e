package app.chart2

import formatter.BodyCategoryFactory

/**
 * Holds a Float-to-String handler, the same shape as ValueLabelFormatter.
 */
class ValueTextFormatter(
    val valueHandler: (Float) -> String,
): BodyCategoryFactory()
