package app.util

import java.util.Locale
import org.threeten.bp.temporal.WeekFields

/** Where the weekdays stand in a week row. */
object Positions {
    /** The day (0 = Sunday) at [position] of a row that starts on the locale's first day of the week. */
    fun keyAt(position: Int): Int = (WeekFields.of(Locale.getDefault()).firstDayOfWeek.value + position) % 7
}
