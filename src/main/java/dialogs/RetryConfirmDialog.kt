/*
 * Sets up a retry confirmation with a fixed title and body and no outside-touch dismissal or
 * checkbox. It has a negative button and a positive button, both handled by RetryClickListener,
 * with codes 0 and 1.
 */
package dialogs

import com.dorbenor.app.ui.dialog.AlertButtonStyle

class RetryConfirmDialog : BaseAlertDialog() {

    override val titleResId: Int = 2131952802
    override val closeOnOutsideTouch: Boolean
        get() = false
    override val showCheckbox: Boolean by lazy { false }
    override val bodyText: String
        get() = getString(2131952803)

    override fun getButtons() = listOf(
        AlertButton(
            getString(2131951924),
            AlertButtonStyle.NEGATIVE,
            RetryClickListener(this, 0)
        ),
        AlertButton(
            getString(2131952845),
            AlertButtonStyle.POSITIVE,
            RetryClickListener(this, 1)
        ),
    )
}
