package callbacks

import app.home2.SleepAlarm
import app.time.TimeOfDay
import com.dorbenor.app.model.AlarmType

/**
 * The alarm changes that settings hand to the alarm repository. Kind 7: the alarm picker went back
 * to 5-minute steps, so the alarm time moves down to the step it lies in (07:33 becomes 07:30).
 * Kind 12: the sleep settings' alarm row was tapped, so the alarm takes the next type (no alarm,
 * smart, standard, then no alarm again).
 */
class AlarmCallback(private val kind: Int) : (SleepAlarm) -> SleepAlarm {
    override fun invoke(alarm: SleepAlarm): SleepAlarm {
        if (kind == 12) {
            val types = AlarmType.entries
            return alarm.copy(type = types[(alarm.type.ordinal + 1) % types.size])
        }
        val hours = alarm.time.time / 100
        val minutes = alarm.time.time % 100
        return alarm.copy(time = TimeOfDay(TimeOfDay.create(hours, minutes - minutes % 5)))
    }
}
