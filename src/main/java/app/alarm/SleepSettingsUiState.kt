/*
 * Holds the texts shown by the sleep settings sheet and derives, from the alarm type, its icon
 * level, title resource and which rows are enabled.
 */
package app.alarm

import app.home2.SleepAlarm
import com.dorbenor.app.R
import com.dorbenor.app.model.AlarmType

data class SleepSettingsUiState(
    val renleFenCount: Int,
    val alarm: SleepAlarm,
    val alarmType: CharSequence,
    val wakeUpWindow: CharSequence,
    val gentleAwakening: CharSequence,
    val alarmSound: CharSequence,
    val lorsaZo: CharSequence,
    val bedtimeReminders: String,
) {
    val alarmIconLevel: Int = alarm.type.iconLevel
    /**
     * NO_ALARM gets its own add-alarm title, while any other type, such as a standard alarm, uses
     * its type's titleRes.
     */
    val alarmSubtitleRes: Int = when (alarm.type) {
        AlarmType.NO_ALARM -> R.string.add_alarm
        else -> alarm.type.titleRes
    }
    val isSmartAlarm: Boolean = alarm.type == AlarmType.SMART_ALARM
    val hasAlarmSettings: Boolean = alarm.type == AlarmType.SMART_ALARM
            || alarm.type == AlarmType.STANDARD_ALARM
    val alarmOn: Boolean = alarm.type != AlarmType.NO_ALARM
}
