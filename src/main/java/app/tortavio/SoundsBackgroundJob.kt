/*
 * Runs one of two coroutine tasks for a SoundsViewModel, chosen by id: id 0 loads presets with
 * caching into the UI state, and any other id forwards each update to setEnabled.
 */
package app.tortavio

class SoundsBackgroundJob(
    private val viewModel: SoundsViewModel,
    private val id: Int
) {

    suspend fun run() {
        when (id) {
            0 -> viewModel.soundsUseCase.loadPreSets(
                onEnd = { },
                onLoaded = { sounds ->
                    viewModel.soundsUseCase.updateState(viewModel.uiState, sounds)
                },
                uiState = viewModel.uiState,
                progress = { },
                cache = true
            )
            else -> viewModel.soundsUseCase.updates.collect { restricted ->
                viewModel.uiState.setEnabled(restricted)
            }
        }
    }
}
