package app.insights

/** Closes the insights list. */
object InsightsClose
