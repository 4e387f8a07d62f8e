package app.sleep.chart

import app.database.SleepSession

/**
 * Equality compares the chartSegments contents element by element, not list identity.
 */
data class SleepSessionSegments(val sleepSession: SleepSession, val chartSegments: List<*>) {
    /** The evaluator's segments first, as SleepChartLoader hands them in. */
    constructor(chartSegments: List<*>, sleepSession: SleepSession) : this(sleepSession, chartSegments)
}
