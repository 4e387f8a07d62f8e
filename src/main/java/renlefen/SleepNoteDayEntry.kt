/*
 * Pairs a DayEntryLevel with the SleepNote list held in renleFen.
 */
package renlefen

import com.dorbenor.app.ui.log.month.data.DayEntryLevel
import app.database.SleepNote

data class SleepNoteDayEntry(
    val dotType: DayEntryLevel,
    val renleFen: List<SleepNote>,
)
