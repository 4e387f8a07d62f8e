/*
 * A month-period chart widget on a MonthSleepNoteWidget, showing 8 entries while collapsed and all
 * entries once expanded.
 */
package app.chart.widget

import android.content.Context
import app.renlefen.widget.MonthSleepNoteWidget
import com.dorbenor.app.ui.charts.model.ChartDataType
import com.dorbenor.app.ui.charts.model.ResultPeriod

class MonthChartWidget(context: Context, dataType: ChartDataType) :
    BaseChartWidget(
        context,
        dataType,
        ResultPeriod.MONTH,
        MonthSleepNoteWidget(context)
    ) {
    private val defaultEntries = 8
    override fun getDefaultNumEntries() = defaultEntries
}
