/*
 * Feeds a ViewPager2 by building one fragment per list entry and passing that entry in its
 * arguments Bundle, with the fragment class and Bundle key picked by dataType. Entries are cast to
 * the type that dataType implies, so a list of the wrong type fails only when that page is
 * created.
 */
package app.dependency

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.calendar3.MonthData
import app.dashboard.MonthLogFragment
import app.dispatch2.LogYearFragment
import app.sleep.week.LogWeekFragment
import sleep.week.SleepWeek as WeekData
import app.yearsummary.YearData

/**
 * Pager adapter of the log screens: [dataType] 0 shows week pages, 1 year pages and any
 * other value month pages, one page per entry of [dataList].
 */
class LogPagerAdapter(
    fragmentManager: FragmentManager,
    lifeCycle: Lifecycle,
    private val dataList: List<Any>,
    private val dataType: Int
) : FragmentStateAdapter(fragmentManager, lifeCycle) {

    override fun getItemCount(): Int = dataList.size

    /**
     * Ids equal positions, so the page at a given position keeps the same id even when its data
     * changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun createFragment(position: Int): Fragment {
        return when (dataType) {
            0 -> LogWeekFragment().apply {
                // The cast binds tighter than the infix to, so it checks the entry itself and
                // throws ClassCastException if the entry is not WeekData.
                arguments = bundleOf("week_data" to dataList[position] as WeekData)
            }
            1 -> LogYearFragment().apply {
                arguments = bundleOf("year_data" to dataList[position] as YearData)
            }
            else -> MonthLogFragment().apply {
                arguments = bundleOf("month_data" to dataList[position] as MonthData)
            }
        }
    }
}
