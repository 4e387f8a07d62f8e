/*
 * Sets up an alert with a fixed title, a body of two paragraphs and one positive button that opens
 * this app's system details settings screen. Outside touches, the checkbox and the close button
 * are all turned off.
 */
package dialogs

import com.dorbenor.app.ui.dialog.AlertButtonStyle

class CancelConfirmDialog : BaseAlertDialog() {

    override val titleResId: Int = 2131952704
    override val closeOnOutsideTouch: Boolean
        get() = false
    override val showCheckbox: Boolean by lazy { false }
    override val showCloseButton: Boolean
        get() = false
    override val bodyText: String
        get() {
            val header = getString(2131952707)
            val bodyText = getString(2131952708)
            // A blank line separates the header paragraph from the body paragraph.
            return header + "\n\n" + bodyText
        }

    override fun getButtons(): List<AlertButton> = listOf(
        AlertButton(getString(2131952845), AlertButtonStyle.POSITIVE, DialogClickListener(
            this,
            DialogClickListener.MODE_GO_TO_SETTINGS_BUTTON_CLICK
        )))

}
