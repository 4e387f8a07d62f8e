/*
 * Resets when at least one of its predicates asks to, checking them in order and stopping at the
 * first yes; an empty list never resets.
 */
package app.cache.reset

import org.threeten.bp.LocalDateTime as DateTime

class AnyOfResetPredicate(val predicates: List<ResetPredicate>) : ResetPredicate() {

    override fun shouldReset(lastChecked: DateTime?, now: DateTime): Boolean {
        return if (predicates.isNotEmpty()) {
            predicates.any { predicate -> predicate.shouldReset(lastChecked, now) }
        } else false
    }
}
