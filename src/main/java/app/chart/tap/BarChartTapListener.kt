package app.chart.tap

import android.view.GestureDetector
import android.view.MotionEvent
import app.common.CommonUtils
import app.events.SaveEvent
import app.week.WeekChartHost
import com.dorbenor.app.ui.charts.bar.BarChartView

class BarChartTapListener(
    val chart: BarChartView
) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        // Tap coordinates are truncated to whole pixels; the first hit area containing the point
        // wins.
        val zone = chart.hitAreas.find { zone -> zone.rect.contains(event.x.toInt(), event.y.toInt()) }

        if (zone != null) {
            val listener = chart.changeSessionClickListener
            if (listener != null) {
                val host = listener as WeekChartHost
                val selection = host.sessionSelection
                // dayIndex counts from 0, while sessionsByDay keys start at 1.
                val dayPosition = zone.dayIndex + 1
                val sessions = requireNotNull(host.weekData).sessionsByDay[dayPosition] ?: emptyList()
                // The tapped day must have at least one session, since first() and the modulo
                // below need a non-empty list.
                val date = CommonUtils.dateOf(Double.NaN, sessions.first().startTime)
                // Cycle to the next sleep session recorded for the tapped day
                val nextIndex = (selection.selectedIndex(date) + 1) % sessions.size
                val selectedIndices = selection.selectedIndices
                val current = selectedIndices[date]
                // With one session, next and current are both 0, so nothing is sent or redrawn.
                if (current == null || current != nextIndex) {
                    selection.events.send(SaveEvent.SESSION_SELECTED)
                    selectedIndices[date] = nextIndex
                    host.render(requireNotNull(host.weekData))
                    return true
                }
            }
        }

        return true
    }
}
