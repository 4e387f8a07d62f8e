package app.callbacks2

import androidx.fragment.app.DialogFragment
import app.core.OverlayDialogHelper
import app.tortavio.UpgradeFromOrigin

/**
 * The chart type picker's (SleepChartFragment) one-off events, kind 0: the locked picker's upgrade opens the upgrade
 * sheet over it; each of the others (no chart data, closed, type saved) ends the sheet.
 */
class SleepChartEventHandler(private val fragment: DialogFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        if (event is UpgradeFromOrigin) OverlayDialogHelper.showOverlay(fragment.requireActivity(), event.purchaseOrigin)
        else fragment.dismissAllowingStateLoss()
    }
}
