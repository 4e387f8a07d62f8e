package app.dispatch2

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.dorbenor.app.R
import app.util2.lazyLifecycleValue
import lf.getParcelableCompat
import app.yearsummary.YearData
import app.ui.binding.YearlyChartBinding
import app.log.ChartViewModelBase
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.log.ui.ChartsFragment

class LogYearFragment: ChartsFragment(R.layout.fragment_log_year) {

    /**
     * Bound to the fragment's view on first read, so it must not be read before the view exists.
     */
    val binding: YearlyChartBinding by lazyLifecycleValue {
        YearlyChartBinding.bind(requireView())
    }
    private val _chartViewModel: LogYearViewModel by viewModel()

    override fun getChartViewModel(): ChartViewModelBase = _chartViewModel

    override fun observeChartData() {
        super.observeChartData()
        _chartViewModel.state.observe(viewLifecycleOwner, Observer {
            updateUI(it.data, it.widgets)
            // updateUI above runs on every emission, but stats are bound only once the charts
            // binding is initialized.
            if (!bindingRef.isInitialized) return@Observer
            chartsBinder?.bindUserStats(it.data.weeksUiState)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment has no arguments or "year_data" is not a YearData. The fetch
        // repeats each time the view is recreated.
        _chartViewModel.fetchData(requireArguments().getParcelableCompat("year_data") as YearData)

        val stats = resources.getDimensionPixelOffset(R.dimen.log_graph_min_height)

        val footerTransition = binding.footer.layoutTransition
        // CHANGING is off by default. Enabling it animates size changes of existing footer
        // children, not only adds and removes.
        footerTransition.enableTransitionType(LayoutTransition.CHANGING)

        binding.scroll.setOnScrollChangeListener {
            _, _, _, _, _ ->
        }
    }

}
