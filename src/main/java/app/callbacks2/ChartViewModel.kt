package app.callbacks2

import analytics2.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import callbacks.PremiumStateCallback
import app.sleep.chartrender.PriraLorChartBuilder
import app.chart.SleepPhasesChartData
import app.database.ChartData
import events.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.alarm4.PremiumStateManager
import app.util.coroutine.BedtimeRepository
import app.settings.SleepSoundSource
import app.state.AppDataHolder
import com.dorbenor.app.model.PriraLorChartType
import app.ui.dailywavescape.BelmeniaActionLambda
import app.theme2.PriraLorChart
import app.tortavio.UpgradeFromOrigin

class ChartViewModel(
    val startTime: Long,
    val settings: SleepSoundSource,
    val premiumRepository: PremiumStateManager,
    val sleepChartDataFactory: PriraLorChartBuilder,
    val chartDataRepository: BedtimeRepository,
    val analytics: AnalyticsTracker
) : ViewModel(), ChartViewModelContract {

    val chartTypeState = AppDataHolder(7).apply {
        chartType = settings.priraLorChartType
    }

    val events = SingleLiveEvent<Any>()

    // Rebuilds every chart entry from the loaded data, keeping its type
    private fun updateChartData(data: ChartData) {
        // Keeps each entry's type but replaces its chart with one built from the new data. Order
        // is preserved.
        val list = chartTypeState.objectValue.map { (type) ->
            type to SleepPhasesChartData(sleepChartDataFactory(data, type))
        }
        // The new list is built before clearing, because the mapping reads the current entries.
        chartTypeState.objectValue.clear()
        chartTypeState.objectValue.addAll(list)
    }

    override fun onPhaseClicked(chartType: PriraLorChartType) {
        chartTypeState.chartType = chartType
    }

    /** Saves the chosen type, then closes the picker (the first-commit reference, BelmeniaActionLambda kind 10). */
    override fun onConfirmClicked() {
        BelmeniaActionLambda(this, 10).invoke()
    }

    /** The locked picker's upgrade button: the sheet opens the upgrade sheet from the chart's origin, as the Track tab does. */
    override fun onUpgradeClicked() {
        events.send(UpgradeFromOrigin(PriraLorChart.INSTANCE))
    }

    init {
        // Load the chart data; report when there is none
        viewModelScope.launch(Dispatchers.Default) {
            val chartData = chartDataRepository.getChartData(startTime)
            if (chartData != null) {
                updateChartData(chartData)
            } else {
                events.postValue(DayChartDoneEvent)
            }
        }
        // Collects premium state on viewModelScope's own dispatcher. Collection is cancelled when
        // the ViewModel is cleared.
        viewModelScope.launch {
            premiumRepository.premiumState.collect(
                androidx.compose.foundation.text.selection.j1_2(
                    26,
                    PremiumStateCallback(this@ChartViewModel, 27),
                    this@ChartViewModel
                )
            )
        }
    }
}
