package app.speech2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.core.os.bundleOf
import androidx.fragment.compose.content
import androidx.lifecycle.ViewModelStoreOwner
import app.items.SwitchAction
import app.ui.dialog.BaseBottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder

/**
 * The daily goal sheet: the goal's text, typed or spoken, saved by SpeechGoalViewModel. Its
 * arguments (REQUEST_KEY, DAILY_GOAL_ID, SLEEP_SESSION_ID, IS_AT_SESSION_START) make the view
 * model's Span (SwitchAction kind 17); closing it posts the request key's fragment result.
 */
@Suppress("UNCHECKED_CAST")
class SettingsDialogFragment : BaseBottomSheetDialogFragment(0) {

    @JvmField
    val viewModel: Lazy<SpeechGoalViewModel> = viewModel(
        ownerProducer = ProviderLambda0(this, 1) as () -> ViewModelStoreOwner,
        parameters = SwitchAction(this, 17) as () -> ParametersHolder,
    )

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View = content {
        (ComposeLambda2(this@SettingsDialogFragment, 0) as (Composer, Int) -> Unit).invoke(currentComposer, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Done posts SpeechReset once the goal is saved: the sheet closes.
        viewModel.value.speechSession.observe(viewLifecycleOwner) { if (it is speech.SpeechReset) dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val requestKey = arguments?.getString("REQUEST_KEY") ?: return
        activity?.supportFragmentManager?.setFragmentResult(requestKey, Bundle())
    }

    companion object {
        /** A null id is written as 0, which the view model reads as no goal or no session. */
        fun newInstance(requestKey: String?, dailyGoalId: Long?, sleepSessionId: Long?, isAtSessionStart: Boolean) =
            SettingsDialogFragment().apply {
                arguments = bundleOf(
                    "REQUEST_KEY" to requestKey,
                    "DAILY_GOAL_ID" to (dailyGoalId ?: 0L),
                    "SLEEP_SESSION_ID" to (sleepSessionId ?: 0L),
                    "IS_AT_SESSION_START" to isAtSessionStart,
                )
            }
    }
}
