package app.charts

import com.dorbenor.app.ui.charts.model.ChartDataType

/** A chart screen's model that switches the chart data type it shows. */
interface ChartDataTypeSelector {
    fun setChartDataType(chartDataType: ChartDataType)
}
