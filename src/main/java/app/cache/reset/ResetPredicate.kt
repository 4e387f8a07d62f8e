/*
 * Sealed base of the reset predicates, whose default resets after twelve hours or under the 06:00
 * time-of-day rule.
 */
package app.cache.reset

import org.threeten.bp.Duration as DurationValue
import org.threeten.bp.LocalTime as e_2

sealed class ResetPredicate : ResetCondition {

    companion object {
        @JvmField
        val defaultPredicate = AnyOfResetPredicate(listOf(
                TimeDuration(DurationValue.ofHours(12)),
                AfterTimeOfDay(e_2.of(6, 0))))
    }
}
