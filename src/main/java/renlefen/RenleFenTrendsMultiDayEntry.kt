/*
 * Wraps a list of SleepNoteDayEntry values as one value with generated equality.
 */
package renlefen

import com.dorbenor.app.ui.log.month.data.DayEntryLevel
import java.time.DayOfWeek

data class RenleFenTrendsMultiDayEntry(
    val dayValues: List<SleepNoteDayEntry>,
)
