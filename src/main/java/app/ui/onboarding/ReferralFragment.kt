/*
 * Shows the referral success bottom sheet. Its Compose content renders ReferralContent from a
 * Koin-provided view model, and the fragment dismisses itself when the view model emits
 * DismissReferralAlert.
 */
package app.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.fragment.compose.content
import app.ui.dialog.BaseBottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReferralFragment : BaseBottomSheetDialogFragment(0) {
    override val screenName: String = "referral_success"

    /**
     * The lazy is exposed as a field, and the private property delegates to it, so both read one
     * view model instance.
     */
    @JvmField val viewModelLazy: Lazy<ReferralViewModel> = viewModel()
    private val viewModel: ReferralViewModel by viewModelLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observing with the fragment as owner ties event delivery to its lifecycle.
        viewModel.events.observe(this) { event ->
            this.handleEvent(event)
        }
    }

    override fun createContentView2(inflater: LayoutInflater, container: ViewGroup?): View {
        return content {
            ReferralContent(viewModel)
        }
    }

    /** DismissReferralAlert closes the sheet. */
    private fun handleEvent(event: ReferralEvent) {
        if (event == DismissReferralAlert) dismiss()
    }
}
