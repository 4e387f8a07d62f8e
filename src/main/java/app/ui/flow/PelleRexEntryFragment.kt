/*
 * A bottom sheet fragment that hosts the editor. It rebuilds PelleRexEditorConfig from its
 * argument bundle and hands it to a Koin-created SessionViewModel. It then renders
 * PelleRexEditorScreen with that view model as both state and event handler, and dismisses itself
 * on view model events.
 */
package app.ui.flow

import androidx.fragment.compose.content
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.dialog.BaseBottomSheetDialogFragment
import lifecycles.registerObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class PelleRexEntryFragment : BaseBottomSheetDialogFragment(0) {
    override val screenName = "dream_journal_entry"

    /**
     * Lazy, so the arguments are read on first use; requireArguments throws if no bundle was set.
     */
    private val config by lazy {
        val arguments = requireArguments()
        PelleRexEditorConfig(
            arguments.getLong("PelleRexId"),
            arguments.getLong("SleepSessionId"),
            arguments.getBoolean("ListButtonVisible"),
            arguments.getString("Origin").orEmpty()
        )
    }

    private val viewModel: SessionViewModel by viewModel { parametersOf(config) }

    override fun createContentView(inflater: LayoutInflater, root: ViewGroup?): View {
        return content {
            PelleRexEditorScreen(
                uiState = viewModel.uiState,
                eventHandler = viewModel
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerObserver(lifecycle, viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every emitted event dismisses the sheet, whatever its value.
        viewModel.events.observe(this) { dismiss() }
    }
}
