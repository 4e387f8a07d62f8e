package app.lanrilin

import androidx.fragment.compose.content
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelStoreOwner
import app.callbacks.SwitchFunction1
import app.main.screen.SwitchedSupplier
import app.ui.dialog.BaseBottomSheetDialogFragment
import app.ui.screens.IndexedSupplier
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder

/**
 * The dream journal sheet of one sleep session (argument "SleepSessionId"): its entries, add, edit,
 * delete and the way to the full list; SwitchFunction1 kind 16 acts on the view model's events.
 */
class PelleRexFragment : BaseBottomSheetDialogFragment(0) {

    override val screenName = "dream_journal"

    /**
     * Read by ContentLambda. Scoped to this fragment (IndexedSupplier kind 17); Koin builds it with
     * the session id from the arguments (SwitchedSupplier kind 17).
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val viewModel: Lazy<PelleRexViewModel> = viewModel(
        ownerProducer = IndexedSupplier(this, 17) as () -> ViewModelStoreOwner,
        parameters = SwitchedSupplier(this, 17) as () -> ParametersHolder
    )

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View =
        content { ContentLambda(this, 0).invoke(currentComposer, 0) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.value.events.observe(this) { event -> SwitchFunction1(this, 16).invoke(event) }
    }
}
