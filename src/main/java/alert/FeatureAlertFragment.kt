package alert

import androidx.fragment.compose.content
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks.SwitchFunction1
import app.ui.dialog.BaseBottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeatureAlertFragment : BaseBottomSheetDialogFragment(0) {

    private val viewModel: FeatureAlertViewModel by viewModel()

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return content {
            // The view model supplies the page and also receives every button and close action.
            showPageWithActions(viewModel.page!!, viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emitted action opens its screen (SwitchFunction1 kind 29), and every one, close
        // included, then closes the sheet. The observation is tied to the fragment's lifecycle.
        viewModel.dismissAlert.observe(this) {
            SwitchFunction1(this, 29).invoke(it)
        }
    }
}
