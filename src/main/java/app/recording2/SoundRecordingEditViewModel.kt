/*
 * Owns the editing state for one recording of a sleep session. On creation it starts loading the
 * recording and starts a collector that rebuilds uiState from it. onLabelChange and
 * onCategorySelect change only the in-memory copy in recordingState, and onSaveClick writes that
 * copy through the repository. Summary formatting is delegated to the RecordingSummaryApi passed
 * in.
 */
package app.recording2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caltevex.R
import app.database.SleepSession
import app.database.SoundRecording
import app.charts.SoundRecordingRepository
import analytics2.AnalyticsTracker
import app.recording.SoundClassificationManager
import app.res.resText
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.caltevex.soundrecordings.SoundClassificationCategory
import kotlinx.coroutines.launch
import kotlin.Pair

internal class SoundRecordingEditViewModel(
    internal val recordingId: Long,
    internal val session: SleepSession,
    internal val soundRecordingsRepository: SoundRecordingRepository,
    private val analytics: AnalyticsTracker,
    classificationManager: SoundClassificationManager,
    uiTransformer: RecordingSummaryApi,
) : ViewModel(),
    RecordingSummaryApi by uiTransformer {
    /**
     * Starts with empty text and no tabs until the collector emits its first rebuilt state.
     */
    internal val _uiState = MutableStateFlow(
        SoundRecordingEditUiState(
            label = "",
            defaultLabel = resText(R.string.recording_label_default),
            timeText = "",
            categoryTabs = emptyList(),
            selectedCategory = null,
        )
    )
    /**
     * Null until the load finds a recording; the second element's type is left open here.
     */
    internal val recordingState = MutableStateFlow<Pair<SoundRecording, *>?>(null)
    /**
     * Set only by the load; later edits go to recordingState and leave this unchanged.
     */
    internal var recordingToEdit: Pair<SoundRecording, *>? = null

    /** The sheet's state: the label, the category tabs and the picked category. */
    val uiState: StateFlow<SoundRecordingEditUiState> get() = _uiState

    /**
     * Each call builds a fresh handler, with kind 1 selecting the label edit.
     */
    fun onLabelChange(label: String) = SoundRecordingEditHandler(this, 1).invoke(label)

    fun onCategorySelect(category: SoundClassificationCategory) = SoundRecordingEditHandler(this, 0).invoke(category)

    /** Stores the edited label and category of the recording; nothing while it hasn't loaded. */
    fun onSaveClick() {
        val recording = recordingState.value?.first ?: return
        // Launched in viewModelScope, so the write is cancelled if the view model is cleared
        // first.
        viewModelScope.launch { soundRecordingsRepository.updateRecording(recording) }
    }

    /**
     * The load and the collector run as separate coroutines. The collector waits for a non-null
     * recording, so it does not matter which of them starts first.
     */
    init {
        viewModelScope.launch {
            SoundRecordingEditCoroutine(this@SoundRecordingEditViewModel).loadRecording()
        }
        viewModelScope.launch {
            SoundRecordingEditCoroutine(this@SoundRecordingEditViewModel).collectRecordings()
        }
    }
}
