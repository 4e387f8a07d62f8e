package app.sleep.week

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.calendar2.LocalDateCache
import app.charts.ChartCachingRepository
import app.charts.ChartDataTypeSelector
import app.coroutine.WidgetOrderRepository
import app.log.ChartViewModelBase
import app.prirovel.PersonalGoalRepository
import app.settings.SleepSoundSource
import com.dorbenor.app.ui.charts.model.ChartDataType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import sleep.week.SleepWeek

// LogWeekViewModel — handles the data-fetching and UI state management
// for the week-view log screen.
class LogWeekViewModel(
    settings: SleepSoundSource,
    private val personalisationRepository: PersonalGoalRepository,
    private val widgetOrderRepository: WidgetOrderRepository,
    private val selectedSessionStore: LocalDateCache,
    private val logCachingRepository: ChartCachingRepository,
) : ChartViewModelBase(settings), ChartDataTypeSelector {

    private val _state = MutableLiveData<UiState>()
    val state: LiveData<UiState> = _state

    private lateinit var weekData: SleepWeek

    init {
        // React to personalisation settings changes
        viewModelScope.launch(Dispatchers.IO) {
            // Any personalisation change reloads the current week's view data; skipped until a
            // week has been set.
            personalisationRepository.personalisation.collect {
                if (::weekData.isInitialized) setWeekData(weekData)
            }
        }

        // React to widget order changes
        viewModelScope.launch {
            // mapNotNull drops orders arriving before the first state exists, so these updates
            // only restyle loaded data.
            widgetOrderRepository.widgetOrderState
                .mapNotNull { widgets -> _state.value?.copy(widgets = widgets) }
                .collect { _state.value = it }
        }
    }

    override fun setChartDataType(chartDataType: ChartDataType) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only writes the setting; the personalisation collector above then reloads the week.
            personalisationRepository.toggleChartDataType(chartDataType)
        }
    }

    // Stores the week and loads its chart data
    fun setWeekData(weekData: SleepWeek) {
        // Set before loading so later personalisation reloads use this week.
        this.weekData = weekData
        viewModelScope.launch(Dispatchers.IO) {
            val viewData = logCachingRepository.getWeekData(weekData, trendType)
            // postValue because this runs on IO; keeps current widgets, or the stored widget order
            // before the first state (the order collector above only restyles a state that exists).
            _state.postValue(UiState(_state.value?.widgets ?: widgetOrderRepository.widgetOrderState.value, viewData))
        }
    }
}
