package app.sleep.chart

import app.database.SleepSession

/**
 * Equality compares the chartSegments contents element by element, not list identity.
 */
data class SleepSessionSegments(val sleepSession: SleepSession, val chartSegments: List<*>)
