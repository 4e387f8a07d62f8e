package g9

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.log.ui.LogViewModel
import org.koin.android.ext.android.get

/**
 * Page-change callback of the week log's pager ([kind] 1): the page selected becomes the selected
 * week in the log screens' shared state, so the week shown stays when the pages are rebuilt.
 */
class b_2(private val fragment: Fragment, private val kind: Int) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        if (kind == 1) fragment.get<LogViewModel>().selectedWeekIndex = position
    }
}
