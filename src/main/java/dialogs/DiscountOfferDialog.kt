/*
 * A discount offer alert with a fixed title and a body formatted with "30%". Its single negative
 * button finishes the host activity, and the dialog stays open when paused.
 */
package dialogs

import com.dorbenor.app.R
import com.dorbenor.app.ui.dialog.AlertButtonStyle
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DiscountOfferDialog : BaseAlertDialog(), KoinComponent {

    /**
     * Resolved lazily from Koin on first use.
     */
    private val offeringsCache: OfferingsCache by inject()

    override val closeOnOutsideTouch: Boolean get() = true

    override val dimBackground: Boolean get() = true

    override val titleResId get() = R.string.discount_dialog_title
    override val bodyText: String? get() {
        return String.format(getString(R.string.discount_dialog_body_discount), "30%")
    }

    override fun getButtons(): List<AlertButton> = listOf(
            AlertButton(getString(R.string.pro_btn_maybe_later), AlertButtonStyle.NEGATIVE) {
                ActivityUtil.finishActivity(requireActivity(), BasicActivity::class.java)
            },
    )

    override fun shouldDismissOnPause(): Boolean = false
}
