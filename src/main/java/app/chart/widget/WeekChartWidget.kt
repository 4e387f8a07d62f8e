/*
 * A week-period chart widget on a WeekSleepNoteWidget that shows 5 entries collapsed and, after
 * each data bind, passes the chart's x-axis texts to the view as day labels.
 */
package app.chart.widget

import android.content.Context
import app.chart2.SleepChartModel
import app.logging.AppLogger
import app.renlefen.widget.WeekSleepNoteWidget
import com.dorbenor.app.ui.charts.model.ChartDataType
import com.dorbenor.app.ui.charts.model.LabelType
import com.dorbenor.app.ui.charts.model.ResultPeriod

class WeekChartWidget(context: Context, dataType: ChartDataType) :
    BaseChartWidget(
        context,
        dataType,
        ResultPeriod.WEEK,
        WeekSleepNoteWidget(context)
    ) {
    private val defaultEntries = 5
    override fun getDefaultNumEntries() = defaultEntries

    override fun onChartDataBound(chartData: SleepChartModel) {
        // Every label must be LabelType.Text or the cast throws; a null label list stays null.
        val parsedLabels = chartData.xAxisLabels
            ?.map { (it.labelType as LabelType.Text).text }

        // Only exactly seven labels are set; six labels or null are just logged, and the view
        // keeps the labels it had.
        if ( parsedLabels?.size == 7) {
            (chartView as WeekSleepNoteWidget).setDayLabels(parsedLabels)
        }
        else {
            AppLogger.d("Invalid day labels for sleep notes trends widget: $parsedLabels")
        }
    }
}
