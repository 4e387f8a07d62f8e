package app.ui.logoptions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.messages.MessageDispatcher as DebugMessaging
import kotlinx.coroutines.launch
import events.SingleLiveEvent
import app.ui.dailywavescape.BelmeniaActionLambda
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

    // The rows' actions are the first-commit function references (BelmeniaActionLambda kinds 2 to 8).

    /** Opens the personalisation sheet in place of this one. */
    fun onUpdateGoalsClicked() { BelmeniaActionLambda(this, 2).invoke() }

    fun onMakeNotesClicked() { BelmeniaActionLambda(this, 8).invoke() }

    fun onChartTypeClicked() { BelmeniaActionLambda(this, 3).invoke() }

    /** Asks first; the confirmation comes back through onDeleteConfirmed. */
    fun onDeleteSessionClicked() { BelmeniaActionLambda(this, 4).invoke() }

    fun onDeleteConfirmed() {
        viewModelScope.launch { RecalculateChartJob(1, this@LogOptionsViewModel).run() }
    }

    fun onExportClicked() { BelmeniaActionLambda(this, 5).invoke() }

    fun onRecalculateChartClicked() { BelmeniaActionLambda(this, 7).invoke() }

    /** Flips the debug rows' flag, then closes the sheet. */
    fun onToggleDebugClicked() { BelmeniaActionLambda(this, 6).invoke() }

    /** Keeps the session in or out of the statistics; the switch shows the saved value. */
    fun onExcludeStatsChanged(excluded: Boolean) {
        viewModelScope.launch {
            val session = sleepSessionRepository.queryPendingSession(sessionId) ?: return@launch
            session.excludeFromStats = excluded
            sleepSessionRepository.saveSession(session)
        }
    }

}
