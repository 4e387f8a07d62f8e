/*
 * Runs one of three suspending loads for LorsaZoViewModel2, chosen by caseId. Case 0 collects the
 * alarm state, case 1 collects the playing flag, and any other id runs a sound sync that publishes
 * into uiState.
 */
package app.tortavio

import adapters.CollectorAdapter
import app.signal.LambdaDispatch
import app.coroutines.TaskContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import app.core.ResultMapper
import app.core.SoundsSyncJob

class LorsaZoLoadCoroutine(private val viewModel: LorsaZoViewModel2, private val caseId: Int) {
  suspend fun run() {
    // Ids other than 0 and 1 do not throw; they all take the sync branch.
    when (caseId) {
      0 -> {
        val chunkQuality = viewModel.alarmHandler.alarmState
        // collect suspends until the flow ends or the caller is cancelled, so run() stays busy for
        // that whole time.
        chunkQuality.collect(CollectorAdapter(LorsaZoFlowCollector(viewModel, 0), 24))
      }
      1 -> {
        viewModel.nightAudioRepository.isPlayingFlow.collect(LorsaZoFlowCollector(viewModel, 1))
      }
      else -> {
        val groups = viewModel.soundsUiUseCase
        val uiState = viewModel.uiState
        val mapper = ResultMapper(2)
        val publisher = TaskContinuation(uiState, null, 25)
        val soundsSyncJob = SoundsSyncJob(
          groups,
          mapper,
          publisher,
          uiState,
          LambdaDispatch(14),
          false,
          null
        )
        // run() returns only after the sync job and all of its children finish.
        coroutineScope(soundsSyncJob as suspend CoroutineScope.() -> Any?)
      }
    }
  }
}
