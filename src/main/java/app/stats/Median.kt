package app.stats

import app.util4.median as medianOf

/** The median of [values]; an empty list throws. */
fun median(values: List<Double>): Double = values.medianOf()
