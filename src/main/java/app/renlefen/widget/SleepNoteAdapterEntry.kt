/*
 * Pairs one sleep note with its per-day levels, null where absent.
 */
package app.renlefen.widget

import app.database.SleepNote
import com.dorbenor.app.ui.log.month.data.DayEntryLevel

data class SleepNoteAdapterEntry(
    val sleepNote: SleepNote,
    val weekDayDots: List<DayEntryLevel?>
) : SleepNoteListItem
