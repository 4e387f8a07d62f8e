/*
 * Shows the upgrade bottom sheet at most once per fragment manager: if a fragment already sits
 * under the shared tag it returns early, otherwise it passes the origin's key as a serializable
 * argument.
 */
package app.core

import androidx.fragment.app.FragmentActivity
import app.fragment.withArguments
import base.KeyedEntry as OverlayOrigin
import app.upgrade.UpgradeBottomSheet

object OverlayDialogHelper {

    fun showOverlay(activity: FragmentActivity, origin: OverlayOrigin) {
        val fm = activity.supportFragmentManager
        if (fm.findFragmentByTag(TAG) != null) return
        val sheet = UpgradeBottomSheet().withArguments { putSerializable("screenOrigin", origin.key) }
        sheet.show(fm, TAG)
    }

    private const val TAG = "overlay"
}
