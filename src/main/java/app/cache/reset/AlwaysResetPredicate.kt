/*
 * Reset predicate that asks for a reset on every check, whatever the times.
 */
package app.cache.reset

import org.threeten.bp.LocalDateTime as DateTime

object AlwaysResetPredicate : ResetPredicate() {

    override fun shouldReset(lastChecked: DateTime?, now: DateTime): Boolean {
        return true
    }
}
