package app.logs

import android.os.Bundle
import android.view.View
import app.fragmentutil.lazyLifecycledValue
import app.lifecycleutil.observeLifecycle
import app.log.ui.WmyChooserFragment
import app.logoptions.LogYearOptionsBottomSheetFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class LogYearFragment : WmyChooserFragment(0) {
    private val viewModel: LogViewModel by viewModel()
    val viewModelDelegate = lazyLifecycledValue { this }
    // One observer for the years, so it can drop the page callback it registered before.
    private val yearsObserver = DashboardObserver(0, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, which runs once per fragment instance, so the listener is not
        // added again each time the view is recreated.
        lifecycle.observeLifecycle(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.run{
            observeViewLifecycle(navigationEvents, ::handleNavigationEvent)
            observeViewLifecycle(this@run.periodState, ::handleLogDetailState2)
            observeViewLifecycle(selectedPeriod, ::onYearSelected)
        }
    }

    override fun setupViews() {
        // The tag lets the shown sheet be found again through the fragment manager.
        LogYearOptionsBottomSheetFragment().show(parentFragmentManager, "LogYearOptionsBottomSheet")
    }

    // The years and the selected one rebuild the pager; the options sheet's rows open their sheets.
    fun handleNavigationEvent(value: Any) = yearsObserver.onChanged(value)

    fun handleLogDetailState2(value: Any) = DashboardObserver(1, this).onChanged(value)

    fun onYearSelected(value: Any) = DashboardObserver(2, this).onChanged(value)

}
