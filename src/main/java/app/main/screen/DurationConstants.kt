package app.main.screen

import app.math.ChartUtils
import app.time.DurationValue

/**
 * Evaluated once at initialisation: 86400 × 3 = 259200.
 */
object DurationConstants {
    // Three days, expressed in seconds.
    val retentionPeriod: DurationValue = DurationValue.create(0, ChartUtils.multiplyExact(86400, 3L))
}
