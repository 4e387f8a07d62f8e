package app.settings2

import kotlinx.coroutines.flow.FlowCollector

/**
 * Follows a flow for the gentle awakening mixer; [kind] 0: the stored soundscapes, on whose change
 * a playing queue is loaded again; any other kind: whether the premium sounds are open (premium or
 * gentle awakenings allowed), which unlocks the custom options.
 */
class SoundsFlowCollector(private val viewModel: MixerViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> viewModel.updatePlayback()
            else -> viewModel.state.customSelected.value = value as Boolean
        }
    }
}
