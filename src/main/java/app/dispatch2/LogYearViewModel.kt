/*
 * Holds a year's chart state and keeps it current. fetchData remembers the year, loads its data on
 * the IO dispatcher and posts a UiState. The two collectors started in init feed the same state. A
 * widget-order emission replaces the widgets. A logs emission resets the cache and calls fetchData
 * again for the remembered year.
 */
package app.dispatch2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.prirovel.PersonalGoalRepository as PersonalisationRepository
import com.dorbenor.app.ui.charts.model.ChartDataType
import app.coroutine.WidgetOrderRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.charts.ChartCachingRepository
import app.yearsummary.YearData
import app.log.ChartViewModelBase

class LogYearViewModel (
    val logCachingRepository: ChartCachingRepository,
    val widgetOrderRepository: WidgetOrderRepository,
    personalisationRepository: PersonalisationRepository,
    settings: SleepSoundSource,
): ChartViewModelBase(settings) {


    /**
     * fetchData must set this before the logs flow emits, because the reload there requires it to
     * be non-null.
     */
    var yearData: YearData? = null
    val mutableState = MutableLiveData<UiState>()
    val state: LiveData<UiState> = mutableState

    init {
        viewModelScope.launch(Dispatchers.IO) {
            widgetOrderRepository.widgetOrderState.collect(ChartDataCollector(this@LogYearViewModel, 1))
        }

        viewModelScope.launch {
            logCachingRepository.logs.collect(ChartDataCollector(this@LogYearViewModel, 0))
        }
    }

    fun fetchData(yearData: YearData) {
        this.yearData = yearData
        viewModelScope.launch(Dispatchers.IO) {
            // trendType comes from ChartViewModelBase; the result is posted rather than set
            // because this runs off the main thread.
            val data = logCachingRepository.getYearData(yearData, trendType)
            // Keeps the widgets already in state, or the stored widget order before the first
            // state.
            mutableState.postValue(UiState(mutableState.value?.widgets ?: widgetOrderRepository.widgetOrderState.value, data))
        }
    }

    /**
     * Assumes settings is a SettingsStore; any other SleepSoundSource fails the cast.
     */
    override fun setChartDataType(chartDataType: ChartDataType) {
        viewModelScope.launch(Dispatchers.IO) {
            (settings as SettingsStore).renleFenTrendsChartDataType = chartDataType.id
        }
    }
    
}
