package app.renlefen

import app.flow.asFlow
import com.dorbenor.app.ui.renlefen.RenleFenViewModel

class RenleFenLambda(
    private val viewModel: RenleFenViewModel,
    mode: Int
) {

    private val findMethod = mode

    /**
     * Modes 0 and 1 suspend while collecting until the flow ends, mode 2 sends a single event, and
     * any other mode loads the lazy timer.
     */
    suspend fun invoke() {

        if (findMethod == 0) {
            viewModel.premiumRepository.asFlow().collect(RenleFenCollector(viewModel, 0))
            return
        }

        if (findMethod == 1) {
            viewModel.renleFenRepository.flow().collect(RenleFenCollector(viewModel, 1))
            return
        }

        if (findMethod == 2) {
            val uiState = viewModel.stateView.value
            // Without a known premium state the paywall is shown instead of saving
            if (uiState == null || !uiState.isPremiumApp) {
                viewModel.sessionStopwatch.send(PaywallEvent)
                return
            }
            val sessionId = viewModel.resolveSessionId()
            viewModel.sessionStopwatch.send(SaveEvent(sessionId, null))
            return
        }

        viewModel.lazyTimer.value.load()
    }
}
