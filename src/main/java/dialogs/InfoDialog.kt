package dialogs

import com.dorbenor.app.ui.dialog.AlertButtonStyle

class InfoDialog : BaseAlertDialog() {

    override val titleResId: Int = 2131953163
    override val bodyResId: Int = 2131952959
    override val closeOnOutsideTouch: Boolean
        get() = false
    override val showCloseButton: Boolean
        get() = false

    /**
     * The only button posts the "warning_dismissed" result and closes the dialog. Outside touches and a close
     * button are not offered.
     */
    override fun getButtons() = listOf(
        AlertButton(getString(2131952845), AlertButtonStyle.POSITIVE, DialogClickListener(this, DialogClickListener.MODE_DISMISS_BUTTON_CLICK)),
    )

}
