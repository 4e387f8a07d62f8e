package app.dashboard

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import app.base.requireArg
import app.calendar3.MonthData
import app.log.ui.ChartsFragment
import app.log.ChartViewModelBase
import app.ui.binding.MonthlyChartBinding
import app.util2.lazyLifecycleValue
import com.dorbenor.app.R
import com.dorbenor.app.ui.log.month.view.calendar.MonthCalendarView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

public class MonthLogFragment : ChartsFragment(R.layout.fragment_log_month) {

    private val viewModel by viewModel<DashboardViewModel>()
    /**
     * Bound on first use from requireView(), so it must not be read before the view exists.
     */
    private val bindingLazy by lazyLifecycleValue {
        MonthlyChartBinding.bind(requireView())
    }

    override fun getChartViewModel(): ChartViewModelBase {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.also { vm ->
            val monthData: MonthData = requireArguments().requireArg("month_data")
            vm.monthData = monthData
            // Runs on every onCreate, including after recreation, because the ViewModel outlives
            // the fragment.
            vm.viewModelScope.launch(Dispatchers.IO) {
                vm.init()
            }
        }
    }

    override fun observeChartData() {
        super.observeChartData()
        observeViewLifecycle(viewModel.chartData) {
            bind(it)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val height = resources.getDimensionPixelOffset(R.dimen.log_monthly_chart_default_height)
        val minHeight = resources.getDimensionPixelOffset(R.dimen.log_graph_min_height)

        // Animates the calendar's height changes as the scroll resizes it.
        bindingLazy.root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        val budget = bindingLazy.chart
        val calendarView = budget.findViewById<MonthCalendarView>(R.id.monthlyCalendarView)

        // Calendar height follows the scroll offset, bounded below by minHeight.
        bindingLazy.scroll.setOnScrollChangeListener(ScrollResizeListener(height, minHeight, calendarView))

        // A calendar type picked here is bound through the same path as chart data updates.
        budget.setCalendarTypeSelectedListener {
            bind(it)
        }
    }
}
