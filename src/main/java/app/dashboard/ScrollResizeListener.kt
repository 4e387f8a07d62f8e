/*
 * Shrinks the month calendar by the scroll offset as the scroll view moves down and grows it back
 * on the way up, never below a minimum height.
 */
package app.dashboard

import androidx.core.widget.NestedScrollView
import com.dorbenor.app.ui.log.month.view.calendar.MonthCalendarView

class ScrollResizeListener(
    private val defaultHeight: Int,
    private val minHeight: Int,
    private val calendarView: MonthCalendarView,
) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(
        view: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // With default 600, min 200 and scrollY 150 this gives 450; scrollY 500 gives 100, so the
        // minimum of 200 is used.
        val targetCalendarHeight = defaultHeight - scrollY

        // Below minHeight the calendar is held at the minimum, even after a fast fling.
        if (targetCalendarHeight >= minHeight) {
            calendarView.layoutParams.height = targetCalendarHeight
            calendarView.requestLayout()
        } else if (calendarView.layoutParams.height != minHeight) {
            calendarView.layoutParams.height = minHeight
            calendarView.requestLayout()
        }
    }
}
