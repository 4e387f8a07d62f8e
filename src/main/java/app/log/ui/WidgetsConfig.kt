/*
 * Value-equal key kept as the container tag so renderWidgets skips identical rebuilds.
 */
package app.log.ui

import com.dorbenor.app.ui.charts.model.ChartDataType
import com.dorbenor.app.ui.charts.model.ResultPeriod

data class WidgetsConfig(
    val widgetTypes: List<ChartDataType>,
    val resultPeriod: ResultPeriod
)
