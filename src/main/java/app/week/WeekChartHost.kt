package app.week

import app.calendar2.LocalDateCache
import app.chart.tap.ChangeSessionClickListener

/**
 * The week screen behind a week bar chart: its store of the selected session per day, the week it
 * shows, and the redraw that a changed selection asks for.
 */
interface WeekChartHost : ChangeSessionClickListener {
    val sessionSelection: LocalDateCache
    val weekData: LogWeekData?

    fun render(weekData: LogWeekData)
}
