package app.home2

import app.coroutines3.toDuration
import app.theme3.AppColors
import app.time.TimeOfDay
import com.dorbenor.app.model.AlarmType
import com.dorbenor.app.model.WakeUpWindow
import org.threeten.bp.LocalTime

data class SleepAlarm(
    val time: TimeOfDay,
    val type: AlarmType,
    val wakeWindow: WakeUpWindow,
) {
    /** The theme colours that the home screen draws this alarm in (its header in their accent). */
    @JvmField
    val colors: AppColors = AppColors.Default

    /** The time of day the alarm wakes at. */
    fun wakeTime(): LocalTime = time.toDuration()

    /**
     * Both values are null for NO_ALARM and for any type not handled below.
     */
    fun computeNextTrigger(): Pair<LocalTime?, LocalTime?>  {
        when (type) {
            AlarmType.NO_ALARM -> {
                return NO_TRIGGER
            }
            else -> {
                val wakeTime = time.toDuration()
                // For SMART_ALARM the window is taken modulo a day and negated, so 1500 minutes
                // gives -60.
                return when (type) {
                    // 1440 minutes in a day
                    AlarmType.SMART_ALARM -> wakeTime.plusMinutes(-(wakeWindow.minutes % 1440L)) to wakeTime
                    // STANDARD_ALARM has no window start, only the wake time.
                    AlarmType.STANDARD_ALARM -> {
                        null to wakeTime
                    }
                    else -> NO_TRIGGER
                }
            }
        }
    }

    companion object {
        val NO_TRIGGER: Pair<LocalTime?, LocalTime?> = null to null
    }
}
