/*
 * Holds a shared retention period. multiplyExact throws ArithmeticException on overflow rather
 * than wrapping.
 */
package app.main.screen

import java.lang.Math as ChartUtils
import org.threeten.bp.Duration as DurationValue

object DurationConstants {
    // Three days, expressed in seconds.
    val retentionPeriod: DurationValue = DurationValue.ofSeconds(ChartUtils.multiplyExact(86400, 3L))
}
