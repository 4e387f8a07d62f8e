/*
 * Holds the log trends state. The selected period, the premium flow and the hasSessions setting
 * are combined into trendsStateFlow, which is exposed as LiveData. The class also keeps per-period
 * selection indexes that depend on sessions existing, a premium loading flag, the last sync time
 * and the widget selection state.
 */
package app.log.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import app.alarm4.PremiumStateManager
import app.scope.AppScope
import flows.PropertyStateFlows
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.style.SelectionTarget
import com.dorbenor.app.ui.log.LogPeriod
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlin.properties.Delegates

class LogViewModel(
    val settings: SleepSoundSource,
    premiumRepository: PremiumStateManager
) {
    /**
     * Starts on WEEK, with hasSessions read once at construction and premium false; only period
     * survives the combine.
     */
    val periodState = MutableLiveData(
        Trends(
            period = LogPeriod.WEEK,
            hasSessions = (settings as SettingsStore).hasSessions,
            appPremium = false
        )
    )

    /**
     * Emits once all three sources have a value, and rebuilds Trends via trendsFlagsLambda on each
     * change. Lazily starts the upstream on the first collector in AppScope.IO, and the initial
     * value is shown until then.
     */
    val trendsStateFlow: LiveData<Trends> = combine(
        periodState.asFlow(),
        premiumRepository.premiumFlow,
        PropertyStateFlows.observe(settings) { (it as SettingsStore).hasSessions },
        transform = ::trendsFlagsLambda
    ).stateIn(
        scope = AppScope.IO,
        started = SharingStarted.Lazily,
        initialValue = Trends(
            period = LogPeriod.WEEK,
            hasSessions = (settings as SettingsStore).hasSessions,
            appPremium = false
        )
    ).asLiveData(AppScope.IO.coroutineContext)

    /**
     * The three index delegates share one check on settings.hasSessions: without sessions a new
     * index is refused. (DimensionDelegate, the first commit's class for them, is merged with
     * constraintlayout-compose's internal DimensionProperty and stays out of the build.)
     */
    var selectedWeekIndex: Int by Delegates.vetoable(-1) { _, _, _ -> (settings as SettingsStore).hasSessions }

    var selectedMonthIndex: Int by Delegates.vetoable(-1) { _, _, _ -> (settings as SettingsStore).hasSessions }

    var selectedYearIndex: Int by Delegates.vetoable(-1) { _, _, _ -> (settings as SettingsStore).hasSessions }

    private val _premiumLoading = MutableStateFlow(false)
    val premiumLoading = _premiumLoading.asStateFlow()

    var lastSyncTime: Long = -1

    private val _widgets = MutableStateFlow(SelectionTarget())

    /**
     * Read once at construction, so later updates to _widgets are not reflected here; widgetsFlow
     * carries the current value.
     */
    val widgets: SelectionTarget = _widgets.value

    val widgetsFlow = _widgets.asStateFlow()
}
