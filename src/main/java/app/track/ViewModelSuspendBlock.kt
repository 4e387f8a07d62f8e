/*
 * Runs one of three suspend jobs for a TrackViewModel, chosen by caseIndex. Case 0 combines two
 * repository flows and collects each merged value until the flows end. Case 1 runs a sync lambda
 * on the IO dispatcher. Any other index clears the checking token after a delay.
 */
package app.track

import sessions.SessionSyncLambda
import app.flow.TrackStateCollector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext

class ViewModelSuspendBlock(val caseIndex: Int, val viewModel: TrackViewModel) {
    suspend fun invokeSuspend() {
        when (caseIndex) {
            0 -> {
                val repository = viewModel.sleepSessionRepository
                // combine emits only after both flows have emitted once, then again whenever
                // either flow emits.
                combine(repository.backendProfileJsonFlow, repository.recentLogsHeaderVisibilityFlow, MergeTransform(3, null))
                    .collect(TrackStateCollector(viewModel, 22))
            }
            1 -> withContext(Dispatchers.IO, SessionSyncLambda(viewModel.syncRepository, null, 23))
            else -> {
                // Clears a shown stats detail item after five seconds.
                if (viewModel.currentUiState().latestCheckingToken.value != null) {
                    delay(5000)
                    // Sets null without re-checking, so a token set during the delay is cleared
                    // too.
                    viewModel.currentUiState().latestCheckingToken.value = null
                }
            }
        }
    }
}
