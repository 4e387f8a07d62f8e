package app.coroutine

import android.os.Bundle
import android.view.View
import androidx.compose.material3.d2_2
import androidx.recyclerview.widget.ItemTouchHelper
import app.flow2.BindingDelegate
import app.lambda.DispatchingLambda
import app.ui.dialog.BaseBottomSheetDialogFragment
import app.ui.screens.IndexedSupplier as OwnerProducer
import app.ui.screens.ViewModelInitializer
import app.util3.AppHelpers
import app.wakeup.FunctionObserver
import com.dorbenor.app.R
import delegates.BindingDelegates

/**
 * Bottom sheet for manually reordering the sleep chart widget cards.
 *
 * Rows are dragged through [itemTouchHelper]; the view model saves the new order
 * when the sheet is paused.
 */
class ReorderWidgetsFragment : BaseBottomSheetDialogFragment(R.layout.fragment_reorder_widgets) {

    /**
     * The lazy is not synchronized, so only read it from the main thread.
     */
    val viewModel: ReorderWidgetsViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(11, this, OwnerProducer(this, 10))
    ) as Lazy<ReorderWidgetsViewModel>

    val binding: BindingDelegate = BindingDelegates.viewBinding(this, DispatchingLambda(this, 27))

    val itemTouchHelper = ItemTouchHelper(ReorderWidgetsTouchCallback(this))

    /** The sheet's content view, the root of its layout, which [binding] binds (DispatchingLambda kind 27). */
    fun bindingRoot(): View = sheetBinding.root.child!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading viewModel here creates it. Registering it lets its onPause save the order every
        // time the sheet pauses.
        AppHelpers.observeLifecycle(lifecycle, viewModel)
    }

    /**
     * Subscribes to [ReorderWidgetsViewModel.widgetOrders] for the lifetime of the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModelOrder = viewModel.widgetOrders
        val lifecycleOwner = d2_2(this, 18)
        // With viewLifecycleOwner the observer is removed when the view is destroyed, so a
        // recreated view does not add a second live observer.
        viewModelOrder.observe(viewLifecycleOwner, FunctionObserver(lifecycleOwner, '\u0000'))
    }
}
