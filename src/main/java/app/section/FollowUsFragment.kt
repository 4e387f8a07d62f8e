package app.section

import androidx.fragment.compose.content
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.callbacks.SwitchFunction1
import app.wakeup.FunctionObserver
import app.ui.dialog.BaseBottomSheetDialogFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class FollowUsFragment : BaseBottomSheetDialogFragment(0) {

    val viewModel: FollowUsViewModel by viewModel()

    /**
     * The view model is passed as the EventHandler, so button clicks go straight to it.
     */
    override fun createContentView2(layoutInflater: LayoutInflater, container: ViewGroup?): View {
        return content {
            FollowUsScreen(viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model only emits Intents and dismissals. Launching them and closing the sheet
        // are left to the fragment, which is the lifecycle owner here.
        viewModel.events.observe(this, FunctionObserver { intent ->
            startActivity(intent)
        })
        viewModel.dismissEvents.observe(this, FunctionObserver(SwitchFunction1(this, 5)))
    }
}
