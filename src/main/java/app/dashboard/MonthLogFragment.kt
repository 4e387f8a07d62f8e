/*
 * A month log screen that hands its month argument to the DashboardViewModel and starts loading.
 * It then rebinds the calendar and widgets from each state the view model emits for the view.
 * Scrolling shrinks the calendar down to a minimum height, and a calendar type chosen in the chart
 * view is routed through bind to the view model.
 */
package app.dashboard

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import app.base.requireArg
import app.calendar.CalendarGridAdapter
import app.calendar3.MonthData
import app.log.ui.ChartsFragment
import app.log.ChartViewModelBase
import app.ui.binding.MonthlyChartBinding
import app.util2.lazyLifecycleValue
import com.dorbenor.app.R
import com.dorbenor.app.ui.charts.model.ChartDataType
import com.dorbenor.app.ui.charts.model.ResultPeriod
import com.dorbenor.app.ui.log.month.view.calendar.FitGridView
import com.dorbenor.app.ui.log.month.view.calendar.MonthCalendarView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

public class MonthLogFragment : ChartsFragment(R.layout.fragment_log_month) {

    private val viewModel by viewModel<DashboardViewModel>()
    private val bindingLazy by lazyLifecycleValue {
        MonthlyChartBinding.bind(requireView())
    }

    override val chartViewModel: ChartViewModelBase get() {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.also { vm ->
            val monthData: MonthData = requireArguments().requireArg("month_data")
            vm.monthData = monthData
            // Runs on each onCreate, so a recreated fragment starts init again; it runs in
            // viewModelScope rather than a view scope.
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
    /**
     * A month state: the calendar of the month's nights and its type, then the widgets in the
     * stored order with the month's series. A calendar type picked above the calendar goes to the
     * view model, which reloads the month and comes back here as a state.
     */
    private fun bind(value: Any) {
        if (value is ChartDataType) {
            viewModel.setCalendarChartType(value)
            return
        }
        // Any value other than a ChartDataType must be a UiState, or this cast throws.
        val data = (value as UiState).viewData
        bindingLazy.chart.setCalendarViewType(data.calendarChartType)
        val grid = bindingLazy.chart.findViewById<FitGridView>(R.id.calendarGrid)!!
        // A fixed grid of 7 columns by 6 rows, 42 cells, whatever the month's length.
        grid.setNumColumns(7)
        grid.setNumRows(6)
        // A new adapter is built for every state, from the month's start date and calendar data,
        // and the same adapter is given to the grid both as its fit adapter and as its adapter.
        val calendarAdapter = CalendarGridAdapter(requireContext(), data.monthData.startDate, data.calendarData, viewModel)
        grid.setFitGridAdapter(calendarAdapter)
        grid.pushSettingsToAdapter()
        grid.setAdapter(calendarAdapter)
        // Only the ChartDataType entries of widgets are rendered here, in list order; entries of
        // other types are skipped.
        renderWidgets(bindingLazy.summaryRow, value.widgets.filterIsInstance<ChartDataType>(), ResultPeriod.MONTH)
        bindWidgetData(data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val height = resources.getDimensionPixelOffset(R.dimen.log_monthly_chart_default_height)
        val minHeight = resources.getDimensionPixelOffset(R.dimen.log_graph_min_height)

        // Lets the root animate its own size changes, such as the calendar's height changing while
        // scrolling.
        bindingLazy.root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        val budget = bindingLazy.chart
        val calendarView = budget.findViewById<MonthCalendarView>(R.id.monthlyCalendarView)!!

        bindingLazy.scrollView.setOnScrollChangeListener(ScrollResizeListener(height, minHeight, calendarView))

        budget.setCalendarTypeSelectedListener {
            bind(it)
        }
    }
}
