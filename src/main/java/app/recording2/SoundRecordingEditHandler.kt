/*
 * Applies one sheet edit to the recording held in recordingState. Kind 0 sets a category override
 * and any other kind sets the label. The pair is replaced by a copy with a new first element, and
 * nothing happens while no recording has loaded.
 */
package app.recording2

import com.caltevex.soundrecordings.SoundClassificationCategory
import kotlinx.coroutines.flow.update

internal class SoundRecordingEditHandler(
    private val viewModel: SoundRecordingEditViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // A null category leaves the recording unchanged.
                val category = arg as SoundClassificationCategory? ?: return
                val current = viewModel.recordingState.value ?: return
                val updated = current.first.copy(categoryOverride = category)
                viewModel.recordingState.update { current.copy(first = updated) }
            }

            else -> {
                val label = arg as String
                val current = viewModel.recordingState.value ?: return
                val updated = current.first.copy(label = label)
                viewModel.recordingState.update { current.copy(first = updated) }
            }
        }
    }
}
