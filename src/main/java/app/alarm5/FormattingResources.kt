/*
 * Abstract base for formatters. It forwards every ResourceProvider call to the given resources and
 * holds a TimeFormatter. It turns a minute-of-day estimate into an alarm time or window label, and
 * maps duration arrays into titled option lists whose items keep the source value.
 */
package app.alarm5

import app.collections.ImmutableList
import app.date.TimeFormatter
import app.model.LorsaZoDurationMinutes
import app.resources.ResourceProvider
import app.collections.toImmutableList
import com.dorbenor.app.R
import com.dorbenor.app.model.AlarmType
import com.dorbenor.app.model.sound.LorsaZoDuration
import com.dorbenor.app.ui.model.TitledUiItem
import org.threeten.bp.LocalTime
import kotlin.math.ceil
import kotlin.time.DurationUnit

abstract class FormattingResources(
    protected val resources: ResourceProvider,
    val timeFormatter: TimeFormatter,
) : ResourceProvider by resources {

    @Suppress("SameParameterValue")
    fun formatAlarmTime(alarmEstimateMinute: Int, windowMinutes: Int, alarmType: AlarmType) : String {
        val maxHourNumber = alarmEstimateMinute / 60
        val minuteNumber = alarmEstimateMinute % 60

        val end = LocalTime.of(maxHourNumber, minuteNumber)
        val endLabel = timeFormatter.formatLocalTime(end)

        val minHourNumber = alarmEstimateMinute / 60
        val minuteNumber1 = alarmEstimateMinute % 60

        // minusMinutes wraps past midnight, so 10 with a 30-minute window starts at 23:40.
        val start = LocalTime.of(minHourNumber, minuteNumber1)
            .minusMinutes(windowMinutes.toLong())
        val startLabel = timeFormatter.formatLocalTime(start)

        return when (alarmType) {
            // A window of zero or less shows only the end time, because there is no range to show.
            AlarmType.SMART_ALARM -> if (windowMinutes > 0) "$startLabel - $endLabel" else "$endLabel"
            AlarmType.STANDARD_ALARM -> "$endLabel"
            AlarmType.NO_ALARM -> getString(R.string.alarm_status_no_alarm)
        }
    }

    fun toDurationOptions(array: Array<LorsaZoDuration>): ImmutableList<TitledUiItem> =
        array.map {
            // Rounded up to whole minutes
            val minutes = ceil(it.duration.toDouble(DurationUnit.MINUTES)).toInt()
            // The rounded count both picks the plural form and fills its %d. The original duration
            // is kept so the chosen item maps back to it.
            TitledUiItem(resources.getPluralString(arrayOf(minutes), R.plurals._0025d_MINS, minutes), it)
        }.toImmutableList()

    fun toMinuteOptions(array: Array<LorsaZoDurationMinutes>): ImmutableList<TitledUiItem> =
        array.map {
            val minutes = it.minutes
            // Whole minutes are used as given, so no rounding is needed, unlike toDurationOptions.
            TitledUiItem(resources.getPluralString(arrayOf(minutes), R.plurals._0025d_MINS, minutes), it)
        }.toImmutableList()
}
