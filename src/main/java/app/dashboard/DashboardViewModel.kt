package app.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.calendar2.LocalDateCache
import app.cache.reset.CacheTarget
import app.calendar3.DayEntry
import app.calendar3.MonthData
import app.charts.ChartCachingRepository
import app.coroutine.WidgetOrderRepository
import app.log.ChartViewModelBase
import app.prirovel.PersonalGoalRepository
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import com.dorbenor.app.ui.charts.model.ChartDataType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The month log's model: the calendar of nights and the chart widgets of one month. Like the week
 * and year models it reloads the month whenever the stored sleep logs change, and takes each new
 * widget order.
 */
class DashboardViewModel(
    settings: SleepSoundSource,
    private val personalGoalRepository: PersonalGoalRepository,
    val widgetOrderRepository: WidgetOrderRepository,
    private val selectedSessionStore: LocalDateCache,
    val chartCachingRepository: ChartCachingRepository,
) : ChartViewModelBase(settings) {

    /** The month shown; the fragment sets it before init() runs, and log changes reload it. */
    var monthData: MonthData? = null

    internal val mutableChartData = MutableLiveData<UiState>()
    internal val chartData: LiveData<UiState> = mutableChartData

    /** The settings as the store that holds the chart type ids. */
    val settings2: SettingsStore
        get() = settings as SettingsStore

    /** The calendar's chart data type, stored in the settings by id; the default when none is stored. */
    val calendarChartType: ChartDataType
        get() = ChartDataType.factory.getItem(settings2.calendarChartTypeId) ?: ChartDataType.factory.requireDefault()

    init {
        // Cross 1: widget orders that differ from the shown ones replace the widget list.
        viewModelScope.launch(Dispatchers.IO) {
            WidgetStateCollector(this@DashboardViewModel, 1).run()
        }
        // Cross 0: each change of the sleep logs clears the caches and reloads the month. Dispatched
        // (not run at once), so that it starts after the fragment that creates this model has set
        // monthData.
        viewModelScope.launch(Dispatchers.Main) {
            WidgetStateCollector(this@DashboardViewModel, 0).run()
        }
    }

    /**
     * Loads the month's calendar and charts and posts them. Throws if monthData is unset. Keeps the
     * widgets already shown, or the stored widget order before the first state.
     */
    suspend fun init() {
        val viewData = chartCachingRepository.getMonthData(requireNotNull(monthData), calendarChartType, trendType)
        val widgets = mutableChartData.value?.widgets ?: widgetOrderRepository.widgetOrderState.value
        mutableChartData.postValue(UiState(widgets, viewData))
    }

    /** The trends widget's data type: stored, then only the trends widget is reloaded. */
    override fun setChartDataType(chartDataType: ChartDataType) {
        viewModelScope.launch(Dispatchers.IO) {
            personalGoalRepository.toggleChartDataType(chartDataType)
            YearChartDataFlowLoader(this@DashboardViewModel, chartDataType).run()
        }
    }

    /**
     * A calendar day tapped: its next session becomes the one the charts show (as a tap on the week
     * chart's bar does), then the month reloads; a day with one session or none stays as it is.
     */
    fun onDayClicked(entry: DayEntry) {
        if (entry.numSessions < 2) return
        selectedSessionStore.cacheBridge.dispatchTokens(CacheTarget.MonthTarget)
        selectedSessionStore.countsByDate[entry.localDate] = (entry.selectedSessionIndex + 1) % entry.numSessions
        viewModelScope.launch(Dispatchers.IO) { init() }
    }

    /** The calendar's data type, picked above the calendar: stored, then the calendar is reloaded. */
    fun setCalendarChartType(chartDataType: ChartDataType) {
        viewModelScope.launch(Dispatchers.IO) {
            YearChartDataLoader(this@DashboardViewModel, chartDataType).run()
        }
    }
}
