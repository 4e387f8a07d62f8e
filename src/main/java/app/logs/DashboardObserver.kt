/*
 * Reacts to each observed value by its constructor type: 0 rebuilds the year pager and its header
 * tabs, 1 opens the personalisation bottom sheet, and any other value opens the widget-reorder
 * sheet.
 */
package app.logs

import androidx.lifecycle.Observer

import app.pager.PageChangeCallback
import app.header.HeaderTab
import app.header.HeaderTabs
import app.dependency.LogPagerAdapter
import app.prirovel.PersonalisationFragment
import app.coroutine.ReorderWidgetsFragment
import app.yearsummary.YearData

class DashboardObserver(
    private val type: Int,
    private val fragment: LogYearFragment
) : Observer<Any> {
    /**
     * Callback from the last pager rebuild, kept so the next rebuild can remove it; null until the
     * first type-0 value.
     */
    private var pageChangeCallback: PageChangeCallback? = null

    override fun onChanged(value: Any) {
        when (type) {
            0 -> {
                // For type 0 the value must be a YearDataWithPosition, or this cast throws.
                val yearData = value as YearDataWithPosition
                val yearPagerAdapter =
                    LogPagerAdapter(
                        fragment.childFragmentManager,
                        fragment.viewLifecycleOwner.lifecycle,
                        yearData.yearDataList, 1
                    )
                fragment.viewModelDelegate.value.viewPager.setAdapter(
                    yearPagerAdapter
                )
                // Without this, each emission would leave one more page callback attached to the
                // pager.
                pageChangeCallback?.let {
                    fragment.viewModelDelegate.value.viewPager.unregisterOnPageChangeCallback(it)
                }
                val callback = PageChangeCallback(fragment, 3)
                pageChangeCallback = callback
                fragment.viewModelDelegate.value.viewPager.registerOnPageChangeCallback(
                    callback
                )
                // One tab per list item, in list order, labelled with that item's start year; with
                // three items and selectedPosition 2, the header shows three tabs and selects the
                // third.
                fragment.viewModelDelegate.value.headerView.setupPager(
                    fragment.viewModelDelegate.value.viewPager, HeaderTabs(
                        2,
                        yearData.yearDataList.map { HeaderTab((it as YearData).startDate.year) }),
                    yearData.selectedPosition
                )
            }
            1 -> {
                PersonalisationFragment()
                    .show(fragment.parentFragmentManager, "PersonalisationBottomSheet")
            }
            else -> {
                // Reached for every type other than 0 and 1.
                ReorderWidgetsFragment().show(
                    fragment.parentFragmentManager,
                    "ReorderWidgetsBottomSheet"
                )
            }
        }
    }
}
