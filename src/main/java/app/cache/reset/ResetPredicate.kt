package app.cache.reset

import datetime.DurationValue
import nu.e_2

sealed class ResetPredicate : ResetCondition {

    companion object {
        /**
         * Resets after 12 hours or when the AfterTimeOfDay condition holds, whichever comes first.
         */
        @JvmField
        val defaultPredicate = AnyOfResetPredicate(listOf(
                TimeDuration(DurationValue.ofHours(12)),
                AfterTimeOfDay(e_2.k0(6, 0))))
    }
}
