/*
 * Binds WeekSleepNoteWidget, themed with AppTheme, to a run of day entries and inspects its
 * adapter and view visibilities. Each note gets one row, and rows are ordered by how many days
 * carry the note. Each row holds one dot per weekday: the day's level where the note appears, and
 * null elsewhere, including days past the given entries. The second test binds an empty week and
 * then a filled one, to check the views return after the empty state.
 */
package app.renlefen.widget

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import app.database.SleepNote
import com.dorbenor.app.R
import com.dorbenor.app.renlefen.SleepNoteIcon
import com.dorbenor.app.ui.log.month.data.DayEntryLevel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import renlefen.RenleFenTrendsMultiDayEntry
import renlefen.SleepNoteDayEntry

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeekSleepNoteWidgetTest {

    @Test
    fun aRowPerNoteWithItsLevelForEachDayTheNoteOnMostDaysFirst() {
        val widget = WeekSleepNoteWidget(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val caffeine = SleepNote(1, "Caffeine", SleepNoteIcon.CAFFEINE, false, order = 0)
        val alcohol = SleepNote(2, "Alcohol", SleepNoteIcon.ALCOHOL, false, order = 1)
        val days = listOf(
            SleepNoteDayEntry(DayEntryLevel.GOOD, listOf(caffeine, alcohol)),
            SleepNoteDayEntry(DayEntryLevel.BAD, listOf(alcohol)),
            SleepNoteDayEntry(DayEntryLevel.NONE, emptyList()),
            SleepNoteDayEntry(DayEntryLevel.MEDIUM, listOf(alcohol)),
        )

        // Only the four day entries vary here; the same three trailing numbers are passed in every
        // bind of this file.
        widget.bindData(RenleFenTrendsMultiDayEntry(days), 1, 5, 0)

        val rows = (widget.binding.sleepNoteEntries.adapter as WeekSleepNoteAdapter).entries.map { it as SleepNoteAdapterEntry }
        // Alcohol appears on three days and caffeine on one, so alcohol comes first even though
        // its order is 1 and caffeine's is 0.
        assertEquals(listOf(alcohol, caffeine), rows.map { it.sleepNote })
        // Seven dots for four entries: GOOD, BAD and MEDIUM where alcohol is noted, null on the
        // NONE day with no notes, and null for the three days with no entry.
        assertEquals(listOf(DayEntryLevel.GOOD, DayEntryLevel.BAD, null, DayEntryLevel.MEDIUM, null, null, null), rows[0].weekDayDots)
    }

    @Test
    fun aWeekWithNotesAfterAnEmptyWeekShowsItsRowsAgain() {
        val widget = WeekSleepNoteWidget(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val caffeine = SleepNote(1, "Caffeine", SleepNoteIcon.CAFFEINE, false, order = 0)

        widget.bindData(RenleFenTrendsMultiDayEntry(listOf(SleepNoteDayEntry(DayEntryLevel.NONE, emptyList()))), 1, 5, 0)
        widget.bindData(RenleFenTrendsMultiDayEntry(listOf(SleepNoteDayEntry(DayEntryLevel.GOOD, listOf(caffeine)))), 1, 5, 0)

        // After the filled week the empty state is hidden, and both the header and the list are
        // visible again.
        assertEquals(View.GONE, widget.binding.emptyState.visibility)
        assertEquals(View.VISIBLE, widget.binding.calendarHeader.visibility)
        assertEquals(View.VISIBLE, widget.binding.sleepNoteEntries.visibility)
    }
}
