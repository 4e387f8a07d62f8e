package app.ui.logoptions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.messages.MessageDispatcher as DebugMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import events.SingleLiveEvent
import logstate.LogCommonStateRepository
import app.settings.SettingsStore as DefaultSettings
import app.settings.SleepSoundSource as Settings
import app.sleep.async.SleepSessionRepo as SleepSessionRepository
import app.core.SleepSessionDeleter as DeleteSessionUseCase
import app.core.SessionCsvSharer as ExportSessionAsCsvUseCase
import app.core.RecordingSessionSaver as RecalculateSessionUseCase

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
            false,
            (settings as DefaultSettings).debugIsOverlayVisible,
        )
    )

    val uiState: LiveData<LogDayOptionsUiState> = mutableUiState

    init {
        // The load runs in viewModelScope, so it is cancelled if the view model is cleared first.
        viewModelScope.launch {
            RecalculateChartJob(0, this@LogOptionsViewModel).run()
        }
    }

    /** Opens the personalisation sheet in place of this one. */
    fun onUpdateGoalsClicked() = events.emit(SleepEventsCloseEvent)

    fun onMakeNotesClicked() = events.emit(RenleFen(sessionId))

    fun onChartTypeClicked() = events.emit(ChartTypePicker(sessionId))

    /** Asks first; the confirmation comes back through onDeleteConfirmed. */
    fun onDeleteSessionClicked() = events.emit(DeleteSession(sessionId))

    fun onDeleteConfirmed() {
        viewModelScope.launch { RecalculateChartJob(1, this@LogOptionsViewModel).run() }
    }

    fun onExportClicked() {
        viewModelScope.launch(Dispatchers.IO) { RecalculateChartJob(2, this@LogOptionsViewModel).run() }
    }

    fun onRecalculateChartClicked() {
        viewModelScope.launch(Dispatchers.IO) { RecalculateChartJob(3, this@LogOptionsViewModel).run() }
    }

    /** Flips the debug rows' flag, then closes the sheet. */
    fun onToggleDebugClicked() {
        val state = mutableUiState.value!!
        mutableUiState.value = LogDayOptionsUiState(state.excludeFromStats, !state.debugOptionsVisible)
        events.emit(SleepEventsDismissEvent)
    }

    /** Keeps the session in or out of the statistics; the switch shows the saved value. */
    fun onExcludeStatsChanged(excluded: Boolean) {
        viewModelScope.launch {
            val session = sleepSessionRepository.queryPendingSession(sessionId) ?: return@launch
            session.excludeFromStats = excluded
            sleepSessionRepository.saveSession(session)
        }
    }

}
