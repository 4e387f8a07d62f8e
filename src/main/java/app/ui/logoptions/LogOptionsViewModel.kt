package app.ui.logoptions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import debug.DebugMessaging
import kotlinx.coroutines.launch
import events.SingleLiveEvent
import logstate.LogCommonStateRepository
import preferences.DefaultSettings
import preferences.Settings
import app.flow.SleepSessionRepository
import usecases.DeleteSessionUseCase
import usecases.ExportSessionAsCsvUseCase
import usecases.RecalculateSessionUseCase

/**
 * ViewModel for [LogOptionsFragment]
 */
class LogOptionsViewModel(

    val sessionId: Long,
    val deleteSessionUseCase: DeleteSessionUseCase,
    val exportSessionAsCsvUseCase: ExportSessionAsCsvUseCase,
    val sleepSessionRepository: SleepSessionRepository,
    val logCommonStateRepository: LogCommonStateRepository,
    val recalculateSession: RecalculateSessionUseCase,
    val debugMessaging: DebugMessaging,
    settings: Settings
) : ViewModel() {

    /**
     * One-shot navigation actions that the fragment turns into sheets, dialogs or dismissal.
     */
    val events = SingleLiveEvent<SessionAction>()

    /**
     * showExclude stays false until the load started in init replaces it. showDebug is read once,
     * when the view model is built.
     */
    val mutableUiState = MutableLiveData(
        LogDayOptionsUiState(
            showExclude = false,
            showDebug =  (settings as DefaultSettings).getDebugIsOverlayVisible2(),
        )
    )

    val uiState: LiveData<LogDayOptionsUiState> = mutableUiState

    init {
        // The load runs in viewModelScope, so it is cancelled if the view model is cleared first.
        viewModelScope.launch {
            RecalculateChartJob(0, this@LogOptionsViewModel).run()
        }
    }

}
