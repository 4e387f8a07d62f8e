/*
 * A year-period chart widget on a SleepNoteYearView that shows 5 entries while collapsed and all
 * of them when expanded.
 */
package app.chart.widget

import android.content.Context
import app.renlefen.widget.SleepNoteYearView
import com.dorbenor.app.ui.charts.model.ChartDataType
import com.dorbenor.app.ui.charts.model.ResultPeriod

class YearChartWidget(context: Context, dataType: ChartDataType) :
    BaseChartWidget(
        context,
        dataType,
        ResultPeriod.YEAR,
        SleepNoteYearView(context)
    ) {
    private val defaultEntries = 5
    override fun getDefaultNumEntries() = defaultEntries
}
