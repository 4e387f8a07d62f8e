/*
 * Shows the free sounds congratulation content as a bottom sheet whose body is built in Compose.
 * The view model is created lazily on first access, registered with the fragment lifecycle in
 * onCreate, and its events are observed from onViewCreated, so the view model exists before the
 * sheet's view does.
 */
package app.ui.freesounds

import androidx.fragment.compose.content
import androidx.compose.runtime.currentComposer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.ui.dialog.BaseBottomSheetDialogFragment
import app.ui.screens.IndexedSupplier
import app.ui.screens.ViewModelInitializer
import app.util3.AppHelpers
import q1.b_2 as ComposableLambdaHolder
import app.callbacks.SwitchFunction1
import app.wakeup.FunctionObserver

class FreeSoundsCongratsFragment : BaseBottomSheetDialogFragment(0) {

    val screenTag = "get_free_sounds_congrats"
    override val screenName: String get() = screenTag

    override fun createContentView2(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View = content {
        ComposableLambdaHolder(-2030154979, ScreenContentLambda(this, 0), true)
    .invoke(currentComposer, 0) }

    /**
     * LazyThreadSafetyMode.NONE does no locking, so this must be read from one thread only; both
     * reads here happen in lifecycle callbacks.
     */
    val viewModel: FreeSoundsViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(22, this, IndexedSupplier(this, 20))
    ) as Lazy<FreeSoundsViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHelpers.observeLifecycle(lifecycle, viewModel)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.events.observe(this, FunctionObserver(SwitchFunction1(this, 24), 0))
    }
}
