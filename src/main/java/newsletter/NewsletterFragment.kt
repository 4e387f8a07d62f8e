/*
 * Shows the newsletter sign-up form as a Compose bottom sheet and closes the sheet when the view
 * model's navigationEvent fires. The view model is built lazily, read in both the content and
 * onViewCreated, and cast to NewsletterViewModel at each use.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package newsletter

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.fragment.compose.content
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.compose.runtime.collectAsState
import app.ui.dialog.BaseBottomSheetDialogFragment
import initializers.ViewModelInitializer
import producers.FragmentLambda as OwnerProducer

class NewsletterFragment : BaseBottomSheetDialogFragment(0) {

    /**
     * Created on first read and without locking, so it is only touched from fragment callbacks and
     * composition.
     */
    private val viewModel = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(20, this, OwnerProducer(this, 16))
    )

    override fun createContentView2(inflater: LayoutInflater, container: ViewGroup?): View {
        return content {
            val newsletterViewModel = viewModel.value as NewsletterViewModel
            // collectAsState recomposes the screen for each new uiState; the same view model also
            // serves as the NewsletterActions handler.
            NewsletterScreen(newsletterViewModel.uiState.collectAsState().value, newsletterViewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (viewModel.value as NewsletterViewModel).navigationEvent.e(this, Observer {
            // A close click and a successful sign-up both send this event, so either one dismisses
            // the sheet.
            dismiss()
        })
    }
}
