package app.log

import androidx.lifecycle.ViewModel
import app.charts.ChartDataTypeSelector
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import com.dorbenor.app.ui.charts.model.ChartDataType
import events.SingleLiveEvent

/**
 * The base of the log's week, month and year chart models: it holds the settings and the one-shot
 * event that asks the chart screen to show a chart data type; each model sets the type it charts.
 */
abstract class ChartViewModelBase(val settings: SleepSoundSource) : ViewModel(), ChartDataTypeSelector {

    val singleEvent = SingleLiveEvent<ChartDataType>()

    /** The trends chart's data type, stored in the settings by id; the default when none is stored. */
    val trendType: ChartDataType
        get() = ChartDataType.factory.getItem((settings as SettingsStore).renleFenTrendsChartDataType)
            ?: ChartDataType.factory.requireDefault()

    abstract override fun setChartDataType(chartDataType: ChartDataType)
}
