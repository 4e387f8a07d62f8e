/*
 * Handles the show event of a host's BottomSheetDialog. It finds Material's design_bottom_sheet
 * view, forces it to MATCH_PARENT height, expands it, and applies the host's isSkipCollapsed; for
 * dialog-wrapper hosts it also stretches secondPanel.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorbenor.app.R

/**
 * Helper class to operate on BottomSheet show event, This listener used in [BaseBottomSheetDialogFragment],
 */
class BottomSheetShowListener(val host: BaseBottomSheetDialogFragment) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        // Set fullscreen Dialog
        val dialog = di as BottomSheetDialog
        // If the sheet view is not found, the listener does nothing.
        val designBottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        designBottomSheet?.let { view ->
            val behavior = BottomSheetBehavior.from(view)
            val layoutParams = view.layoutParams
            with(host) {
                if (this.isDialogWrapper) {
                    val layout = sheetBinding.secondPanel
                    layout.layoutParams = layout.layoutParams.apply {
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                // Reassigning layoutParams makes the view lay out again with the new height.
                view.layoutParams = layoutParams
                // Expanding opens the sheet at full height instead of its collapsed peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = isSkipCollapsed
            }
        }
    }
}
