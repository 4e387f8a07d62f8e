package app.alarm

import app.alarm5.AlarmLabelFormatter
import app.home2.SleepAlarm
import app.util4.splitTime
import com.dorbenor.app.R
import com.dorbenor.app.model.AlarmType

/** Headline for [alarm]: the wake-up time or a label, depending on the alarm type. */
internal fun AlarmLabelFormatter.alarmTitle(alarm: SleepAlarm): String {
    val type = alarm.type
    // Branches follow the declaration order of AlarmType, so reordering its constants changes
    // which text each type gets.
    return when (type.ordinal) {
        0 -> {
            // Both parts of the split wake time fill the two placeholders of the format string.
            val time = splitTime(alarm.wakeTime(), timeFormatter)
            getFormattedString(2131953723, time.first, time.second)
        }
        1 -> getFormattedString(2131953720, formatAlarmSoundLabel(alarm))
        2 -> getString(type.titleRes)
        else -> throw NoWhenBranchMatchedException()
    }
}

/** Wake-up window of a smart alarm in minutes, or the fallback text for other alarm types. */
internal fun AlarmLabelFormatter.alarmSubtitle(alarm: SleepAlarm): CharSequence =
    if (alarm.type != AlarmType.SMART_ALARM) {
        // Every non-smart alarm shows this fallback text.
        getString(2131952764)
    } else {
        val minutes = alarm.wakeWindow.minutes
        getPluralString(arrayOf<Any>(minutes), R.plurals._0025d_MINUTE, minutes)
    }
