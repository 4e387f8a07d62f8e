package app.cache.reset

import datetime.DateTime
import nu.e_2

data class AfterTimeOfDay(val time: e_2) : ResetPredicate() {

    override fun shouldReset(lastChecked: DateTime?, now: DateTime): Boolean {
        val sameDay = lastChecked?.date == now.date
        val lastCheckedTime = lastChecked?.time
        val lastAfter = (lastCheckedTime != null && lastChecked != null && lastChecked.time.g0(time) < 0)
        val nowAfter = now.time.g0(time) > 0
        // A null lastChecked always resets. Otherwise lastAfter is required, and on the same date
        // nowAfter is required too.
        return lastChecked == null || (!sameDay && lastAfter) || (sameDay && lastAfter && nowAfter)
    }
}
