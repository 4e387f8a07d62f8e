/*
 * Hosts the week log: it hands its ViewModel to LifecycleHelper once in onCreate, then, each time
 * a view is made, subscribes three ViewModel events to ChildFragmentObserver instances of kinds 0,
 * 1 and 2. Its binding and textFormatter are public because those observers read them to fill the
 * pager and header.
 */
package app.dependency

import android.os.Bundle
import android.view.View
import app.ui.binding.LogHeaderBinding
import app.binding.activityViewBinding
import app.date.TimeFormatter
import app.lifecycle.LifecycleHelper
import app.log.common.BaseLogFragment
import app.log.week.options.LogWeekOptionsBottomSheet
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Log screen showing the week data in a pager with a header.
 */
class LogOverviewFragment : BaseLogFragment(0) {

    private val viewModel: LogOverviewViewModel by viewModel()

    /**
     * The lambda calls requireView(), which throws when the fragment has no view.
     */
    val binding by activityViewBinding {
        LogHeaderBinding.bind(requireView())
    }

    val textFormatter: TimeFormatter by inject()

    // Opens the week options sheet
    override fun setupViews() {
        LogWeekOptionsBottomSheet().show(parentFragmentManager, "LogWeekOptionsBottomSheet")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so it happens once per fragment instance and not again for each
        // new view.
        LifecycleHelper.register(lifecycle, viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The numbers must match ChildFragmentObserver's branches; 2 has no branch of its own and
        // falls to the widget reordering sheet.
        observe(viewModel.subscriptions, ChildFragmentObserver(this, 0))
        observe(viewModel.showPersonalisation, ChildFragmentObserver(this, 1))
        observe(viewModel.showReorderWidgets, ChildFragmentObserver(this, 2))
    }
}
