package app.chart2

import formatter.BodyCategoryFactory

/**
 * Holds a function that turns a float value into display text.
 */
class ValueLabelFormatter(
    val valueHandler: (Float) -> String,
): BodyCategoryFactory()
