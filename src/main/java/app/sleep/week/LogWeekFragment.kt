package app.sleep.week

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import app.log.ChartViewModelBase
import app.log.ui.ChartsFragment
import app.logview.LogWeekViewData
import app.ui.binding.FragmentLogWeekBinding
import app.util.getParcelableCompat
import app.util.viewBinding
import com.dorbenor.app.R
import com.dorbenor.app.ui.charts.model.ChartDataType
import com.dorbenor.app.ui.charts.model.ResultPeriod
import kotlin.math.max
import org.koin.androidx.viewmodel.ext.android.viewModel
import sleep.week.SleepWeek

/**
 * LogWeekFragment — displays the sleep graph charts and widgets
 * for one week of sleep logs. Shows the week data from the ViewModel.
 */
class LogWeekFragment : ChartsFragment(R.layout.fragment_log_week) {

    /**
     * Bound lazily from requireView(), so only usable once the view exists.
     */
    private val binding by viewBinding { FragmentLogWeekBinding.bind(requireView()) }

    private val chartHeight by lazy { BindingFactory(this, 1).invoke() as Int }

    private val viewModel: LogWeekViewModel by viewModel()

    override val chartViewModel: ChartViewModelBase
        get() = viewModel

    override fun observeChartData() {
        super.observeChartData()
        observeViewLifecycle(viewModel.state) { state -> showWidgets(state.widgets, state.viewData) }
    }

    /**
     * The week's top chart with its average times, then the widgets in the stored order, bound to
     * the week's series and sleep-note trends.
     */
    private fun showWidgets(widgets: List<Any>, viewData: LogWeekViewData) {
        binding.topChart.binding.chartView.setChartData(viewData.topChartData)
        binding.topChart.binding.averageView.setData(viewData.topChartAvgTimesData)
        renderWidgets(binding.widgetsContainer, widgets.filterIsInstance<ChartDataType>(), ResultPeriod.WEEK)
        bindWidgetData(viewData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Week data passed in the fragment arguments
        viewModel.setWeekData(requireArguments().getParcelableCompat<SleepWeek>("week_data"))

        val minHeight = resources.getDimensionPixelOffset(R.dimen.log_graph_min_height)
        // Animates size changes of existing children as well as additions and removals.
        binding.widgetsContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        // Start at full height before any scrolling.
        binding.topChart.setChartContainerHeight(chartHeight)
        // Shrink the top chart while scrolling, never below the minimum graph height
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.topChart.setChartContainerHeight(max(minHeight, chartHeight - scrollY))
        }
    }
}
