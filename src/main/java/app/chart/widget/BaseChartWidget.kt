/*
 * Builds a chart widget that adds a header bar to the parent's header container and binds trend
 * data into a SleepNoteChartView. The header shows the main chart type and a secondary trend type.
 * Subclasses supply only the collapsed entry count. The expanded flag is toggled in
 * onExpandClicked, which init registers with the chart view; it decides whether the chart may show
 * that count or all entries, and whether its container grows by extraHeight. Taps on the secondary
 * button go to a listener that can be set or cleared after construction.
 */
package app.chart.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.chart2.SleepChartModel
import app.charts.ui.ChartWidgetView
import app.logview.RenleFenTrendViewData
import app.ui.screens.FileStore
import app.ui.screens.ExpandClickable
import app.renlefen.widget.SleepNoteChartView
import app.util4.setClickAction
import com.dorbenor.app.R
import com.dorbenor.app.ui.charts.model.ChartDataType
import com.dorbenor.app.ui.charts.model.ResultPeriod

abstract class BaseChartWidget(
    context: Context,
    dataType: ChartDataType,
    resultPeriod: ResultPeriod,
    chartView: SleepNoteChartView
) : ChartWidgetView(context, dataType, resultPeriod, chartView), ExpandClickable {

    /**
     * Built in a property initializer, which runs before the init block below, so init can already
     * use it. The header is inflated without attaching and then added to the container by hand.
     */
    private val binding3 = LayoutInflater.from(context).run {
        val headerContainer = getHeaderContainer()
        inflate(R.layout.view_chart_widget_sleep_trends_header_bar, headerContainer, false).run {
            headerContainer.addView(this)

            // Fails with the resource name of the first missing child view
            fun <T : View> requireChild(id: Int): T = findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

            // The header's root must be a ConstraintLayout, or this cast throws.
            FileStore(
                this as ConstraintLayout,
                requireChild(R.id.centerDivider),
                requireChild(R.id.secondaryTypeSelectButton),
                requireChild(R.id.secondaryWidgetIcon),
                requireChild(R.id.secondaryWidgetTitle),
                requireChild(R.id.widgetIcon),
                requireChild(R.id.widgetTitle)
            )
        }
    }

    /**
     * Changes only the main title and icon; the secondary pair is set by each data bind.
     */
    private fun setChartWidgetType(type: ChartDataType) {
        binding3.run {
            widgetTitle.setText(type.title)
            widgetIcon.setImageResource(type.iconRes)
        }
    }

    /**
     * Kept across setData calls, so new data keeps the current expand state.
     */
    private var expanded = false
    /**
     * Added to widget_chart_height while expanded: a 200px default with extraHeight 120 gives a
     * 320px container, and 0 gives no growth.
     */
    var extraHeight: Int = 0

    private var secondaryClickListener: View.OnClickListener? = null
    abstract fun getDefaultNumEntries(): Int

    init {
        setChartWidgetType(dataType)
        // The listener is read at tap time, so one set later still takes effect; while none is
        // set, taps do nothing.
        binding3.secondaryTypeSelectButton.setClickAction {
            secondaryClickListener?.onClick(binding3.secondaryTypeSelectButton)
        }
        chartView.setShowExpandButtonListener(this)
    }

    open fun onChartDataBound(chartData: SleepChartModel) {
        // no-op
    }

    fun setData(data: RenleFenTrendViewData) {
        binding3.run {
            secondaryWidgetIcon.setImageResource(data.sleepTrendsDataType.iconRes)
            secondaryWidgetTitle.setText(data.sleepTrendsDataType.title)

            (chartView as SleepNoteChartView).bindData(
                data.trendsData,
                getDefaultNumEntries(),
                if (expanded) Int.MAX_VALUE else getDefaultNumEntries(),
                data.totalSessionCount
            )

            showKeys(data.chartData.chartData.keyItems, false)
            onChartDataBound(data.chartData)
        }
    }

    final override fun onExpandClicked() {
        val defaultHeight = resources.getDimensionPixelSize(R.dimen.widget_chart_height)
        if (!expanded) {
            (chartView as SleepNoteChartView).setMaxEntries(Int.MAX_VALUE)
            expanded = true
            binding.chartContainer.updateLayoutParams {
                this.height = defaultHeight + extraHeight
            }
            // Each animation starts from a fixed angle, so a tap during the previous one jumps to
            // that angle before rotating.
            ObjectAnimator.ofFloat(binding.expandButton, View.ROTATION, 0f, 180f).setDuration(500).start()
        }
        else {
            (chartView as SleepNoteChartView).setMaxEntries(getDefaultNumEntries())
            expanded = false
            binding.chartContainer.updateLayoutParams {
                this.height = defaultHeight
            }
            ObjectAnimator.ofFloat(binding.expandButton, View.ROTATION, 180f, 0f)
                .setDuration(500)
                .start()
        }
    }

    fun setSecondaryTypeSelectClickListener(onClickListener: View.OnClickListener) {
        secondaryClickListener = onClickListener
    }

    /** Shows [type] as the widget's chart type (title and icon), as a chart type picker chose it. */
    fun replaceChartDataType(type: ChartDataType) {
        setChartWidgetType(type)
    }

    /** Drops the click listener set from the fragment, when the fragment's view goes. */
    fun cleanup() {
        secondaryClickListener = null
    }

}
