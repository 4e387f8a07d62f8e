/*
 * Builds a sleep chart widget whose chart is a BarChartView and whose header (average text, icon
 * and title) is inflated into the base class's header container. The header views are looked up
 * once in init and kept in headerViews. Each bindData call then updates the title and icon, the
 * legend keys, the bar data and the average text. setData builds a compact SleepChartModel from a
 * SessionSummary using this widget's data type and period, then hands it to bindData.
 */
package app.charts.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.chart.tap.ChangeSessionClickListener
import app.chart2.SessionSummary
import app.chart2.SleepChartModel
import app.ui.util2.ViewUtils
import com.google.firebase.messaging.v_2
import com.dorbenor.app.R
import com.dorbenor.app.ui.charts.bar.BarChartView
import com.dorbenor.app.ui.charts.model.ChartDataType
import com.dorbenor.app.ui.charts.model.LabelType
import com.dorbenor.app.ui.charts.model.ResultPeriod

class BarChartWidget(
    context: Context,
    dataType: ChartDataType,
    resultPeriod: ResultPeriod,
) :
    ChartWidgetView(
        context,
        dataType,
        resultPeriod,
        BarChartView(context)
    ) {
    /**
     * Assigned once in init; every later header update reads the views it holds, so it must be set
     * before setChartWidgetType runs.
     */
    private val headerViews: v_2
    private val chartDataType: ChartDataType = dataType

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToRoot false so the container supplies layout params, then added
        // once by the explicit addView below.
        val header =
            inflater.inflate(R.layout.view_chart_widget_standard_header_bar, getHeaderContainer(), false)
        getHeaderContainer().addView(header)

        // Bind the header views, reporting the first missing one by its resource name
        var missingId = R.id.averageText
        // missingId is moved forward before each lookup, so it names the view that failed; for
        // example, if the icon is absent the exception names the widgetIcon resource.
        var bindings: v_2? = null
        val averageView = ViewUtils.findChildViewById(header, R.id.averageText) as TextView?
        if (averageView != null) {
            // The layout's root is expected to be a LinearLayout; any other root type throws
            // ClassCastException here.
            val root = header as LinearLayout
            missingId = R.id.widgetIcon
            val iconView = ViewUtils.findChildViewById(header, R.id.widgetIcon) as ImageView?
            if (iconView != null) {
                missingId = R.id.widgetTitle
                val titleView = ViewUtils.findChildViewById(header, R.id.widgetTitle) as TextView?
                if (titleView != null) {
                    bindings = v_2(24, root, averageView, iconView, titleView)
                }
            }
        }
        if (bindings == null) {
            val resourceName = header.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        headerViews = bindings

        // Runs last because it writes into the header views bound above.
        setChartWidgetType(
            dataType
        )
    }

    fun getDataType(): ChartDataType {
        return chartDataType
    }

    private fun setChartWidgetType(widgetType: ChartDataType) {
        (headerViews.e as TextView).setText(widgetType.title)
        (headerViews.d as ImageView).setImageResource(widgetType.iconRes)
    }

    /**
     * The type passed here only sets the header title and icon; getDataType still returns the type
     * given at construction.
     */
    fun bindData(chartData: SleepChartModel, type: ChartDataType) {
        setChartWidgetType(type)
        val widgetIconIds = chartData.chartData.keyItems
        showKeys(widgetIconIds, chartData.interactive)

        (chartView as BarChartView).setChartData(chartData)
        // With no highlight the average text keeps its previous value; a highlight whose label
        // type is not LabelType.Text throws ClassCastException.
        val oapHighlight = chartData.highlight
        if (oapHighlight != null) {
            val oapHighlightType = oapHighlight.labelType
            (headerViews.c as TextView).setText((oapHighlightType as LabelType.Text).text)
        }
    }

    fun setData(chartSessionData: SessionSummary) {
        // The session id is passed to the model as its current UTC time in milliseconds.
        val endTimeUt = chartSessionData.sessionId
        bindData(
            SleepChartModel(
                context,
                chartSessionData,
                chartDataType,
                resultPeriod,
                compact = true,
                timeFormatter = timeFormatter,
                personalisationRepository = personalisationRepository,
                currentTimeUtcMs = endTimeUt
            ), chartDataType
        )
    }

    /**
     * Forwards the listener to the bar chart view as is, including null.
     */
    fun setDayClickListener(listener: ChangeSessionClickListener?) {
        (chartView as BarChartView).changeSessionClickListener = listener
    }
}
