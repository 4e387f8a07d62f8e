package app.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.log.ui.LogCommonStateRepository
import org.koin.android.ext.android.get

/**
 * Page-change callback of the month log's pager ([kind] 4): the page selected becomes the selected
 * month in the log screens' shared state, so the month shown stays when the pages are rebuilt.
 */
class PageChangeCallback(private val fragment: Fragment, private val kind: Int) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        // The week log's pager (kind 1) and the year log's (kind 3) keep their selected page the same way.
        when (kind) {
            1 -> fragment.get<LogCommonStateRepository>().selectedWeekIndex = position
            3 -> fragment.get<LogCommonStateRepository>().selectedYearIndex = position
            4 -> fragment.get<LogCommonStateRepository>().selectedMonthIndex = position
        }
    }
}
