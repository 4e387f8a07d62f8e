package callbacks

import app.home2.SleepAlarm
import app.time.TimeOfDay

/**
 * The alarm changes that settings hand to the alarm repository. Kind 7: the alarm picker went back
 * to 5-minute steps, so the alarm time moves down to the step it lies in (07:33 becomes 07:30).
 */
class AlarmCallback(private val kind: Int) : (SleepAlarm) -> SleepAlarm {
    override fun invoke(alarm: SleepAlarm): SleepAlarm {
        val hours = alarm.time.time / 100
        val minutes = alarm.time.time % 100
        return alarm.copy(time = TimeOfDay(TimeOfDay.create(hours, minutes - minutes % 5)))
    }
}
