/*
 * Runs one session action for LogOptionsViewModel as a suspend call, chosen by kind. Kind 0 loads
 * the session to fill in the exclude-from-stats flag, 1 deletes it, 2 exports it as CSV, and any
 * other value rebuilds it from recordings. Each branch takes the session id, repositories and use
 * cases straight from the view model. It reports back through events and mutableUiState, which the
 * fragment observes.
 */
package app.ui.logoptions

import app.util4.transformValue as updateValue
import app.logging.AppLogger

class RecalculateChartJob(
    private val kind:Int,
    private val viewModel: LogOptionsViewModel) {

    suspend fun run() {
        when(kind) {
            0 -> {
                val result = viewModel.sleepSessionRepository.queryPendingSession(viewModel.sessionId)
                // When the session no longer exists there is nothing to show, so the sheet is told
                // to close.
                if (result == null) {
                    viewModel.events.j(SleepEventsDismissEvent)
                } else {
                    // Only excludeFromStats is taken from the session; the debug flag keeps its
                    // current value.
                    viewModel.mutableUiState.updateValue { uiState ->
                        LogDayOptionsUiState(result.excludeFromStats, uiState.debugOptionsVisible)
                    }
                }
            }
            1 -> {
                viewModel.deleteSessionUseCase.deleteSleepSession(viewModel.sessionId)
                viewModel.events.j(SleepEventsDismissEvent)
            }
            2 ->  {
                viewModel.exportSessionAsCsvUseCase.exportSession(viewModel.sessionId)
                viewModel.events.k(SleepEventsDismissEvent)
            }
            else -> {
                // Any Throwable from the query or the rebuild is logged and shown as a message,
                // and the sheet stays open.
                try {
                    val result = viewModel.sleepSessionRepository.queryPendingSession(viewModel.sessionId)
                    if (result == null) {
                        return
                    }
                    val newSession = viewModel.recalculateSession.createSessionFromRecordings(result)
                    if (newSession == null) {
                        viewModel.debugMessaging.showMessage("No new session! Isn't the day generated/demo data ?")
                        return
                    }
                    val id = newSession.sleepSessionId
                    // The rebuilt session's id is written into lastSyncTime.
                    viewModel.logCommonStateRepository.lastSyncTime = id

                    viewModel.debugMessaging.showMessage("Done:$id")
                    viewModel.events.k(SleepEventsDismissEvent)
                } catch (t: Throwable) {
                    AppLogger.logWarning("recalculateChart", t)

                    viewModel.debugMessaging.showMessage("Error:${t.message}\n(This doesn't work for generated data)")
                }
            }
        }
    }

}
