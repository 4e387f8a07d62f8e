package app.chart.tap

import android.view.GestureDetector
import android.view.MotionEvent
import app.cache.reset.CacheTarget
import la.ChartUtils as CommonUtils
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
                // dayIndex counts from 0, like the week's days; dayPosition counts from 1.
                val dayPosition = zone.dayIndex + 1
                val sessions = requireNotNull(host.weekData).days[dayPosition - 1] ?: emptyList()
                // A day without sessions is skipped, since first() and the modulo
                // below need a non-empty list.
                if (sessions.isEmpty()) return true
                val date = CommonUtils.toDate(Double.NaN, sessions.first().referenceDate)
                // Cycle to the next sleep session recorded for the tapped day
                val nextIndex = (selection.getCountForDate(date) + 1) % sessions.size
                val selectedIndices = selection.countsByDate
                val current = selectedIndices[date]
                // With one session, next and current are both 0, so nothing is sent or redrawn.
                if (current == null || current != nextIndex) {
                    selection.cacheBridge.dispatchTokens(CacheTarget.WeekTarget)
                    selectedIndices[date] = nextIndex
                    host.render(requireNotNull(host.weekData))
                    return true
                }
            }
        }

        return true
    }
}
