package app.calendar

import com.dorbenor.app.ui.charts.model.ChartDataType

/** Told the chart data type that the month calendar's type picker selected. */
fun interface CalendarTypeSelectedListener {
    fun onCalendarTypeSelected(type: ChartDataType)
}
