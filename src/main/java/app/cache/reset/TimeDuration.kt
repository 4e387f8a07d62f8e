/*
 * Resets once a fixed duration has passed since the last check, and always when there was none.
 */
package app.cache.reset

import org.threeten.bp.LocalDateTime as DateTime
import org.threeten.bp.Duration as DurationValue

data class TimeDuration(val duration: DurationValue) : ResetPredicate() {

    override fun shouldReset(lastChecked: DateTime?, now: DateTime): Boolean {
        return if (lastChecked == null) true else {
            // Strictly after the end: with 12 hours and a last check at 08:00, 20:00 keeps the
            // cache and 20:01 resets.
            val shouldReset = (duration.addTo(lastChecked) as DateTime).isBefore(now)
            shouldReset
        }
    }
}
