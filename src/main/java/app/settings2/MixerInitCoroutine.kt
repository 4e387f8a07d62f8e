/*
 * Runs one of three startup jobs for MixerViewModel, chosen by kind. Kind 0 runs a SoundsSyncJob
 * over the sounds use case and the view model's shared state. Kind 1 feeds the soundscape UI state
 * into a SoundsFlowCollector. Every other kind feeds the premium repository, viewed as a state
 * flow, through a ConditionalStateCollector.
 */
package app.settings2

import app.alarm4.ConditionalStateCollector
import app.coroutines.TaskContinuation
import app.core.ResultMapper
import app.core.SoundsSyncJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import app.signal.LambdaDispatch
import app.ui.util2.ViewUtils

internal class MixerInitCoroutine(
    private val viewModel: MixerViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val model = viewModel
                val useCase = model.soundsUiUseCase
                val current = model.state
                // coroutineScope suspends until the sync job and any child coroutines it starts
                // have finished, so this kind ends only after they do.
                coroutineScope(
                    SoundsSyncJob(
                        useCase,
                        ResultMapper(3),
                        TaskContinuation(current, null, 25),
                        current,
                        LambdaDispatch(15),
                        true,
                        null
                    ) as suspend CoroutineScope.() -> Any?
                )
            }

            // collect suspends until the flow completes or viewModelScope is cancelled.
            1 -> viewModel.soundsUiUseCase.soundscapeUiState.collect(SoundsFlowCollector(viewModel, 0))
            else -> {
                val model = viewModel
                val repository = model.premiumRepository
                ViewUtils.asStateFlow(repository).collect(
                    ConditionalStateCollector(SoundsFlowCollector(model, 1), repository, 0)
                )
            }
        }
    }
}
