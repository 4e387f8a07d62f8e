package app.callbacks2

import androidx.fragment.app.DialogFragment

/** The chart type picker's (SleepChartFragment) one-off events, kind 0: each of them (no chart data, closed, type saved) ends the sheet. */
class SleepChartEventHandler(private val fragment: DialogFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        fragment.dismissAllowingStateLoss()
    }
}
