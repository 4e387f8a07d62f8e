/*
 * Builds a row of chart widgets inside a container from a list of chart data types and a period,
 * then feeds them data. The built list lives in a property tied to the view lifecycle; when that
 * lifecycle ends, every BaseChartWidget in it is cleaned up. renderWidgets has to run before
 * bindWidgetData, the singleEvent observer or the fragment result listener can reach any widget.
 * Data type changes from the view model and from the "current_chart_data_type" result both go only
 * to the first BaseChartWidget. Subclasses supply chartViewModel.
 */
package app.log.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import app.chart.widget.BaseChartWidget
import app.chart.widget.MonthChartWidget
import app.chart.widget.WeekChartWidget
import app.chart.widget.YearChartWidget
import app.chart2.SleepChartModel
import app.logview.RuleSet
import app.charts.ui.BarChartWidget
import app.charts.ui.ChartPeriodMapping
import app.charts.ui.ChartWidgetView
import app.flow2.LifecycleLazy
import app.log.ChartViewModelBase
import app.log.SecondaryTypeOptionsFragment
import com.dorbenor.app.R
import com.dorbenor.app.ui.charts.model.ChartDataType
import com.dorbenor.app.ui.charts.model.ResultPeriod

abstract class ChartsFragment(layoutId: Int) : BaseChartFragment(layoutId) {
    constructor() : this(0)

    abstract val chartViewModel: ChartViewModelBase

    // Cleared together with the view lifecycle
    private var chartWidgets: List<ChartWidgetView>? by LifecycleLazy(
        { viewLifecycleOwner.lifecycle },
        { chartWidgetViews: List<ChartWidgetView>? ->
            chartWidgetViews?.filterIsInstance<BaseChartWidget>()
                ?.forEach { chartWidgetView: BaseChartWidget ->
                    chartWidgetView.cleanup()
                }
        }
    )

    /**
     * Open so subclasses can observe more; each emitted type replaces the data type on the first
     * BaseChartWidget, and with no widgets it does nothing.
     */
    open fun observeChartData() {
        observeViewLifecycle(chartViewModel.singleEvent) { chartDataType ->
            chartWidgets?.filterIsInstance<BaseChartWidget>()?.firstOrNull()?.replaceChartDataType(chartDataType)
        }
    }

    fun renderWidgets(
        widgetsContainer: LinearLayout,
        widgetTypes: List<ChartDataType>,
        resultPeriod: ResultPeriod
    ) {
        // WidgetsConfig compares by value, so a second call with the same types in the same order
        // and the same period returns early; a reordered list counts as a change and rebuilds.
        val currentTag = widgetsContainer.getTag(R.id.tag_value) as? WidgetsConfig
        val newConfig = WidgetsConfig(widgetTypes, resultPeriod)

        if (currentTag == newConfig) {

            return
        }

        // The new config is stored before the old views are removed and the new widgets are built.
        widgetsContainer.setTag(R.id.tag_value, newConfig)
        widgetsContainer.removeAllViews()

        val widgets: List<ChartWidgetView> = widgetTypes.map { type ->
            when (ChartPeriodMapping.resultPeriodSwitchMap[type.ordinal]) {
                // A mapping value of 1 picks a period-specific widget by ordinal: 1 gives week, 3
                // month and 4 year; any other ordinal throws IllegalArgumentException, and any
                // other mapping value falls to a BarChartWidget.
                1 ->
                    when (resultPeriod.ordinal) {
                        1 -> {
                            WeekChartWidget(requireContext(), type)
                        }

                        3 -> {
                            MonthChartWidget(requireContext(), type)
                        }

                        4 -> {
                            YearChartWidget(requireContext(), type)
                        }

                        else -> throw IllegalArgumentException()
                    }

                else -> {
                    BarChartWidget(requireContext(), type, resultPeriod)
                }
            }
        }

        chartWidgets = widgets

        chartWidgets?.forEach { widgetsContainer.addView(it) }
    }

    /**
     * firstNotNullOf throws if a rendered list holds no BaseChartWidget; with no list yet, the
     * whole block is skipped.
     */
    fun bindWidgetData(viewData: RuleSet) {
        chartWidgets?.firstNotNullOf { it as? BaseChartWidget }?.also { widget ->
            widget.setData(viewData.rule)
            widget.setSecondaryTypeSelectClickListener {
                showMetricPickerDialog(
                    it
                )
            }
        }

        chartWidgets?.filterIsInstance<BarChartWidget>()?.forEach {
            // Entries are looked up by each bar widget's own data type; a missing entry skips only
            // that widget, and an entry that is not a SleepChartModel makes the cast throw.
            val entry =
                viewData.entries[it.getDataType()] as SleepChartModel? ?: return@forEach
            it.bindData(entry, it.getDataType())
        }
    }

    /**
     * The trends type sheet of a chart widget's secondary button (SecondaryTypeOptionsFragment); the chosen type
     * goes to the page's view model, which stores it and reloads the trends.
     */
    private fun showMetricPickerDialog(anchor: View) {
        SecondaryTypeOptionsFragment().show(childFragmentManager, "SecondaryTypeOptions")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeChartData()

        // Registered on the activity's fragment manager with the view lifecycle owner, so the
        // listener is dropped with the view; a bundle without "type" gives ordinal 0.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "current_chart_data_type", viewLifecycleOwner
        ) { _, bundle ->
            val typeOrdinal = bundle.getInt("type")

            chartWidgets?.filterIsInstance<BaseChartWidget>()?.firstOrNull()?.replaceChartDataType(
                ChartDataType.forEntryPoint(
                    typeOrdinal
                )
            )
        }
    }
}
