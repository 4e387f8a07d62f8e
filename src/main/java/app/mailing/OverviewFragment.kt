/*
 * A bottom-sheet dialog whose content is a Compose view hosting MailingPopupSheet. The sheet gets
 * the fragment's dismiss as its close callback.
 */
package app.mailing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.compose.createComposeView
import app.ui.dialog.BaseBottomSheetDialogFragment

class OverviewFragment : BaseBottomSheetDialogFragment() {
    public override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View =
        createComposeView(
            this,
            composable = {
                MailingPopupSheet(this@OverviewFragment::dismiss)
            }
        )
}
