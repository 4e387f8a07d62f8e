/*
 * Resets when the last check fell before a fixed time of day and, on the same date, now is past
 * that time; another date needs only the early last check.
 */
package app.cache.reset

import org.threeten.bp.LocalDateTime as DateTime
import org.threeten.bp.LocalTime as e_2

data class AfterTimeOfDay(val time: e_2) : ResetPredicate() {

    override fun shouldReset(lastChecked: DateTime?, now: DateTime): Boolean {
        val sameDay = lastChecked?.toLocalDate() == now.toLocalDate()
        val lastCheckedTime = lastChecked?.toLocalTime()
        val lastAfter = (lastCheckedTime != null && lastChecked != null && lastChecked.toLocalTime().compareTo(time) < 0)
        val nowAfter = now.toLocalTime().compareTo(time) > 0
        // No prior check resets. With time 06:00 and a last check yesterday at 05:00, now 03:00
        // resets, but a last check at 07:00 never does.
        return lastChecked == null || (!sameDay && lastAfter) || (sameDay && lastAfter && nowAfter)
    }
}
