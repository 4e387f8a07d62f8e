// Branches of RenleFenLambda for kinds no file creates; kept out of the build (not-built.txt)
package app.renlefen

import app.flow.asFlow
import com.dorbenor.app.ui.renlefen.RenleFenViewModel

class RenleFenLambdaUnused(
    private val viewModel: RenleFenViewModel,
    mode: Int
) {

    private val findMethod = mode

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
    }
}
