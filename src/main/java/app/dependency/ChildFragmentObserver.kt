/*
 * Connects a log screen's ViewModel events to its UI: kind 0 turns a WeekDataWithPosition into a
 * new week pager adapter, a page-change callback and the header's week entries, while kinds 1 and
 * 2 each open a bottom sheet. A kind-0 instance keeps the callback it registered, so each later
 * emission swaps it out rather than piling up callbacks on the same pager. The observer reaches
 * into the fragment's binding, child and parent fragment managers and formatter, so it only works
 * while that fragment has a view.
 */
package app.dependency

import androidx.lifecycle.Observer
import app.prirovel.PersonalisationFragment
import app.coroutine.ReorderWidgetsFragment
import app.logheader.LogHeaderEntryWeek
import app.logheader.LogHeaderSection
import app.pager.PageChangeCallback

/**
 * Observer of [LogOverviewFragment]: [kind] 0 binds the week data to the pager and header,
 * 1 opens the personalisation sheet, any other value the widget reordering sheet.
 */
class ChildFragmentObserver(
    private val fragment: LogOverviewFragment,
    private val kind: Int
) : Observer<Any> {
    /**
     * Set only by kind 0; holds the callback from the previous emission so it can be unregistered
     * before a new one is added.
     */
    private var pageCallback: PageChangeCallback? = null

    override fun onChanged(value: Any) {
        when(kind){
            0 -> {
                val weekData = value as WeekDataWithPosition
                // A new adapter is built on every emission with dataType 0, so LogPagerAdapter
                // makes a LogWeekFragment for each entry of weekDataList.
                val pagerAdapter = LogPagerAdapter(
                    fragment.childFragmentManager,
                    fragment.viewLifecycleOwner.lifecycle,
                    weekData.weekDataList,
                    0
                )

                fragment.binding.viewPager.adapter = pagerAdapter

                pageCallback?.let { fragment.binding.viewPager.unregisterOnPageChangeCallback(it) }
                val callback = PageChangeCallback(
                    fragment,
                    1
                )
                fragment.binding.viewPager.registerOnPageChangeCallback(callback)
                pageCallback = callback

                fragment.binding.header.setupPager(
                    fragment.binding.viewPager,
                    LogHeaderSection(
                        1,
                        ArrayList(weekData.weekDataList.map { week ->
                            val formatter = fragment.textFormatter.dateFormatter
                            // The end is six days after the start, so a week starting on the 28th
                            // of a 30-day month gives dayRangeEnd 4.
                            val endDate = week.startDate.plusDays(6)
                            val dateText: CharSequence =
                                week.startDate.format(formatter)
                            // dayNumber and dayRangeStart both take the start day, and monthName
                            // is only the start date formatted by the injected dateFormatter.
                            LogHeaderEntryWeek(
                                dayNumber = week.startDate.dayOfMonth,
                                dayRangeStart = week.startDate.dayOfMonth,
                                dayRangeEnd = endDate.dayOfMonth,
                                monthName = "$dateText",
                                isThisWeek = week.isSelected,
                                gapBefore = week.isFuture,
                                gapAfter = week.isFilled
                            )
                        })
                    ),
                    weekData.selectedPosition,
                )
            }
            // Kinds 1 and 2 ignore the value and show a new sheet through the parent fragment
            // manager on each change.
            1 -> PersonalisationFragment().show(fragment.parentFragmentManager, "PersonalisationBottomSheet")
            else -> ReorderWidgetsFragment().show(fragment.parentFragmentManager, "ReorderWidgetsBottomSheet")
        }

    }
}
