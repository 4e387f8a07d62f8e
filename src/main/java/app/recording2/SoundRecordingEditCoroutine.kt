/*
 * Runs the edit view model's two background jobs. The first loads the recording once by id into
 * recordingState. The second rebuilds the UI state whenever either the loaded recording or the
 * session's recording list emits.
 */
package app.recording2

import app.database.ClassificationInterest
import app.database.SoundRecording
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

internal class SoundRecordingEditCoroutine(
    private val viewModel: SoundRecordingEditViewModel
) {
    suspend fun loadRecording() {
        val recording = viewModel.soundRecordingsRepository.getRecording(viewModel.recordingId)
        viewModel.recordingState.value = recording
        // When no recording is found, recordingToEdit keeps its previous value.
        if (recording != null) {
            viewModel.recordingToEdit = recording
        }
    }

    suspend fun collectRecordings() {
        combine(
            viewModel.recordingState.filterNotNull(),
            viewModel.soundRecordingsRepository.observeRecordings(viewModel.session),
        ) { recording, recordings -> recording to recordings }.collectLatest { (recording, recordings) ->
            @Suppress("UNCHECKED_CAST")
            val edited = recording as Pair<SoundRecording, List<ClassificationInterest>>
            with(viewModel) { _uiState.value = _uiState.value.createEditState(edited, recordings, session) }
        }
    }
}
