package app.bedtime.reminder

import androidx.fragment.compose.content
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.dialog.BaseBottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Bottom-sheet host fragment for the reminder editor.
 *
 * Behavior:
 *  - Loads Compose UI as the sheet content.
 *  - Observes the pending events of its view model.
 */
class ReminderHostFragment(

) : BaseBottomSheetDialogFragment(0) {

    /**
     * Resolved lazily through Koin in this fragment's ViewModel scope, so it outlives
     * configuration changes of the fragment.
     */
    val viewModel: ReminderViewModel by viewModel()

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // The sheet content is drawn in Compose. The close callback passed to ReminderScreen is
        // the screen's way to dismiss the sheet.
        return content {
            viewModel.ReminderScreen {
                dismiss()
            }
        }
    }

    /**
     * Together with isDraggable, this keeps the sheet at a single fixed state.
     */
    override fun isExpandable(): Boolean = false

    override fun isDraggable(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Observing with the fragment as owner stops delivery once it is destroyed.
        super.onCreate(savedInstanceState)

        // Observe events
        viewModel.pendingEvents.observe(this) { dispatchEvent(it) }
    }

    private fun dispatchEvent(event: UiEvent) {
        when (event) {
            // A saved reminder is reported under the opener's request key, so that its list reloads.
            is ReminderClosedEvent -> if (!event.cancel) {
                arguments?.getString("requestKey")?.let { requireActivity().supportFragmentManager.setFragmentResult(it, Bundle()) }
            }
        }
    }
}
