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
        if (kind == 4) fragment.get<LogCommonStateRepository>().selectedMonthIndex = position
        // The year log's pager ([kind] 3) keeps the selected year the same way.
        if (kind == 3) fragment.get<LogCommonStateRepository>().selectedYearIndex = position
    }
}
