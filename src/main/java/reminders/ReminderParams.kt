package reminders

import android.os.Bundle
import app.settings.BedtimeReminder

/**
 * The parameters of the analytics event for a bedtime reminder that was set: its time and its
 * weekdays as bits. kind is the number the callers give the parameter set; it does not change them.
 */
class ReminderParams(private val reminder: BedtimeReminder, private val kind: Int) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("time", reminder.time.toString())
        bundle.putLong("days", reminder.days)
    }
}
