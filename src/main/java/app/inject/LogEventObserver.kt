/*
 * Turns log view model emissions into UI work on LogFragment2, choosing the work by the kind fixed
 * at construction. Kind 0 rebuilds the view pager and its header from a month list and swaps out
 * the page callback it last registered. Kind 1 and every other kind open a bottom sheet on the
 * parent fragment manager.
 */
package app.inject

import androidx.lifecycle.Observer
import app.coroutine.ReorderWidgetsFragment
import app.dependency.LogPagerAdapter
import app.date.TimeFormatter
import app.logheader.LogHeaderEntryMonth
import app.logheader.LogHeaderSection
import app.pager.PageChangeCallback
import app.prirovel.PersonalisationFragment
import app.ui.binding.LogHeaderBinding

class LogEventObserver(
    private val fragment: LogFragment2,
    private val kind: Int
) : Observer<Any> {
    /**
     * Last callback this observer put on the view pager. Without it, each month emission would add
     * another callback, and page changes would be handled once per earlier emission.
     */
    private var pageCallback: PageChangeCallback? = null

    override fun onChanged(t: Any) {
        when (kind) {
            0 -> {
                val (monthDataList, selectedPosition) = t as MonthDataWithPosition
                val adapter = LogPagerAdapter(
                    fragment.childFragmentManager,
                    fragment.viewLifecycleOwner.lifecycle,
                    monthDataList,
                    2
                )
                (fragment.binding as LogHeaderBinding).viewPager.adapter = adapter
                val callback = PageChangeCallback(fragment, 4)
                // The old callback is removed before the new one is registered, so at most one
                // callback from this observer stays on the pager.
                pageCallback?.let {
                    (fragment.binding as LogHeaderBinding).viewPager.unregisterOnPageChangeCallback(it)
                }
                pageCallback = callback
                (fragment.binding as LogHeaderBinding).viewPager.registerOnPageChangeCallback(
                    callback
                )

                // Update header pager
                val months = monthDataList.map {
                    // One header entry per month, in the pager's order. Three months give three
                    // entries, each named by the formatter from its start date and labelled with
                    // that date's year.
                    LogHeaderEntryMonth(
                        gapBefore = it.gapBefore,
                        gapAfter = it.gapAfter,
                        monthName = (fragment.settingsLazy.value as TimeFormatter).monthFormatter.format(
                            it.startDate
                        ),
                        yearName = it.startDate.year
                    )
                }
                (fragment.binding as LogHeaderBinding).header.setupPager(
                    (fragment.binding as LogHeaderBinding).viewPager,
                    LogHeaderSection(0, ArrayList(months)),
                    selectedPosition
                )
            }

            1 -> PersonalisationFragment().show(
                fragment.parentFragmentManager,
                "PersonalisationBottomSheet"
            )

            else -> ReorderWidgetsFragment().show(
                fragment.parentFragmentManager,
                "ReorderWidgetsBottomSheet"
            )
        }
    }
}
