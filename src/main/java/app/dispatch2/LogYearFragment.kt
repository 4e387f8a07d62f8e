/*
 * Shows one year's charts and widgets. onViewCreated hands the YearData argument to the view
 * model, which loads it in the background. observeChartData watches the view model's state. On
 * each new state it redraws the top chart, rebuilds the widget list in the given order and binds
 * the year's data into those widgets.
 */
package app.dispatch2

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.dorbenor.app.R
import app.util2.lazyLifecycleValue
import app.util.getParcelableCompat
import app.yearsummary.YearData
import app.logview.LogYearViewData
import com.dorbenor.app.ui.charts.model.ChartDataType
import com.dorbenor.app.ui.charts.model.ResultPeriod
import app.ui.binding.YearlyChartBinding
import app.log.ChartViewModelBase
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.log.ui.ChartsFragment

class LogYearFragment: ChartsFragment(R.layout.fragment_log_year) {

    /**
     * Binds the fragment's inflated layout, so the view must already exist when this is first
     * read.
     */
    val binding: YearlyChartBinding by lazyLifecycleValue {
        YearlyChartBinding.bind(requireView())
    }
    private val _chartViewModel: LogYearViewModel by viewModel()

    override val chartViewModel: ChartViewModelBase get() = _chartViewModel

    override fun observeChartData() {
        super.observeChartData()
        // Tied to the view's lifecycle, so updates stop when the view is destroyed and start again
        // with a new view.
        _chartViewModel.state.observe(viewLifecycleOwner, Observer {
            updateUI(it.data, it.widgets)
            // updateUI above runs on every emission; the widgets it made then take the year's
            // series and trends.
            bindWidgetData(it.data)
        })
    }

    /**
     * The year's state: the chart in place of the progress bar, the widgets in the stored order,
     * and the top chart with its average times at its default height.
     */
    private fun updateUI(data: LogYearViewData, widgets: List<*>) {
        binding.chart.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        // widgets holds elements of any type; entries that are not ChartDataType are dropped
        // before rendering.
        renderWidgets(binding.years, widgets.filterIsInstance<ChartDataType>(), ResultPeriod.YEAR)
        binding.chart.binding.chartView.setChartData(data.topBarChartData)
        binding.chart.binding.averageView.setData(data.topBarChartAvgTimesData)
        binding.chart.setChartContainerHeight(resources.getDimensionPixelOffset(R.dimen.log_yearly_chart_default_height))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expects a YearData under "year_data"; the cast fails if that argument is absent.
        _chartViewModel.fetchData(requireArguments().getParcelableCompat("year_data") as YearData)

        val stats = resources.getDimensionPixelOffset(R.dimen.log_graph_min_height)

        val footerTransition = binding.years.layoutTransition
        // The years container must already have a LayoutTransition or this call fails; CHANGING
        // also animates size changes inside it.
        footerTransition.enableTransitionType(LayoutTransition.CHANGING)

        binding.scrollView.setOnScrollChangeListener {
            _, _, _, _, _ ->
        }
    }

}
