package app.callbacks2

import com.dorbenor.app.model.PriraLorChartType

/** What the chart type picker (priraLorScreen) calls on its view model. */
interface ChartViewModelContract {
    fun onPhaseClicked(chartType: PriraLorChartType)

    fun onUpgradeClicked()

    fun onConfirmClicked()
}
