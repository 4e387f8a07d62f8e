package app.recording2

import app.coroutines.TaskContinuation
import app.flow4.combinePair
import app.flows.MappedFlow
import kotlinx.coroutines.flow.collectLatest

internal class SoundRecordingEditCoroutine(
    private val viewModel: SoundRecordingEditViewModel
) {
    /**
     * The result is published even when null; recordingToEdit keeps its previous value in that
     * case.
     */
    suspend fun loadRecording() {
        val recording = viewModel.soundRecordingsRepository.getRecording(viewModel.recordingId)
        viewModel.recordingState.value = recording
        if (recording != null) {
            viewModel.recordingToEdit = recording
        }
    }

    suspend fun collectRecordings() {
        // collectLatest cancels the running handler whenever either source emits again.
        combinePair(
            MappedFlow(viewModel.recordingState, 8),
            viewModel.soundRecordingsRepository.observeRecordings(viewModel.session),
        ).collectLatest(TaskContinuation(viewModel, null, 18))
    }
}
