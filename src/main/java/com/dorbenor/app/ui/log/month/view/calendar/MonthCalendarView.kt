/*
 * Builds a month calendar, with a row of seven weekday labels over a FitGridView of days. The
 * constructor inflates the layout, checks that every required child exists, and orders the labels
 * from the default locale's first day of the week. In the layout editor it also fills the grid
 * with sample entries so the preview has something to draw. At runtime the grid's adapter is not
 * set here.
 */
package com.dorbenor.app.ui.log.month.view.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.calendar.CalendarGridAdapter
import com.dorbenor.app.R
import com.dorbenor.app.ui.log.month.data.DayEntryLevel
import app.calendar3.DayEntry
import app.dispatch3.MonthCalendarBinding
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.WeekFields
import java.util.Locale

/**
 * Monthly calendar view. Shows a header with the days of the week above a [FitGridView] of days.
 */
class MonthCalendarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    private val binding: MonthCalendarBinding

    init {
        val root = LayoutInflater.from(this.context).inflate(R.layout.view_calendar_layout, this, false)
        addView(root)
        val calendarGrid = ViewBindings.findChildViewById<FitGridView>(root, R.id.calendarGrid)
            ?: throw missingViewError(root, R.id.calendarGrid)
        // The header is only checked for presence and is not kept in the binding.
        ViewBindings.findChildViewById<LinearLayout>(root, R.id.calendar_header)
            ?: throw missingViewError(root, R.id.calendar_header)
        val day1Label = ViewBindings.findChildViewById<TextView>(root, R.id.day1Label)
            ?: throw missingViewError(root, R.id.day1Label)
        val day2Label = ViewBindings.findChildViewById<TextView>(root, R.id.day2Label)
            ?: throw missingViewError(root, R.id.day2Label)
        val day3Label = ViewBindings.findChildViewById<TextView>(root, R.id.day3Label)
            ?: throw missingViewError(root, R.id.day3Label)
        val day4Label = ViewBindings.findChildViewById<TextView>(root, R.id.day4Label)
            ?: throw missingViewError(root, R.id.day4Label)
        val day5Label = ViewBindings.findChildViewById<TextView>(root, R.id.day5Label)
            ?: throw missingViewError(root, R.id.day5Label)
        val day6Label = ViewBindings.findChildViewById<TextView>(root, R.id.day6Label)
            ?: throw missingViewError(root, R.id.day6Label)
        val day7Label = ViewBindings.findChildViewById<TextView>(root, R.id.day7Label)
            ?: throw missingViewError(root, R.id.day7Label)
        binding = MonthCalendarBinding(
            root as LinearLayout, calendarGrid,
            day1Label, day2Label, day3Label, day4Label, day5Label, day6Label, day7Label
        )

        // DayOfWeek.plus wraps past Sunday. A locale whose week starts on Sunday (ordinal 6)
        // therefore labels the columns Sunday, then Monday (ordinal 0), Tuesday and so on through
        // Saturday.
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        day1Label.text = getDayName(firstDayOfWeek.ordinal)
        day2Label.text = getDayName(firstDayOfWeek.plus(1).ordinal)
        day3Label.text = getDayName(firstDayOfWeek.plus(2).ordinal)
        day4Label.text = getDayName(firstDayOfWeek.plus(3).ordinal)
        day5Label.text = getDayName(firstDayOfWeek.plus(4).ordinal)
        day6Label.text = getDayName(firstDayOfWeek.plus(5).ordinal)
        day7Label.text = getDayName(firstDayOfWeek.plus(6).ordinal)

        // Preview only: entries for days 1 to 30 of a fixed month, all at GOOD level. The grid
        // then computes its cell size from its current measured width and height before
        // pushSettingsToAdapter is called, in that order.
        if (isInEditMode) {
            val monthStart = LocalDate.of(2020, 12, 1)
            val entries = (1..30).map { day ->
                DayEntry(LocalDate.of(2020, 12, day), DayEntryLevel.GOOD, 1, 1)
            }
            calendarGrid.adapter = CalendarGridAdapter(this.context, monthStart, entries, null)
            val grid = binding.calendarGrid as FitGridView
            grid.computeCellSize(grid.measuredWidth, grid.measuredHeight)
            grid.pushSettingsToAdapter()
        }
    }

    private fun missingViewError(root: View, id: Int) =
        NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

    // Maps a DayOfWeek ordinal (Monday first) to its label.
    fun getDayName(dayOfWeek: Int): String {
        // Any value outside 0 to 5, not only 6, falls through to Sunday. The text comes from
        // string resources, so it is localised by the context's resources.
        val resource = when (dayOfWeek) {
            0 -> R.string.monday
            1 -> R.string.tuesday
            2 -> R.string.wednesday
            3 -> R.string.thursday
            4 -> R.string.friday
            5 -> R.string.saturday
            else -> R.string.sunday
        }
        return context.getString(resource)
    }
}
