package app.recording2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics2.AnalyticsTracker
import app.charts.SoundRecordingRepository
import app.core.CsvImportDeps
import app.core.SoundRecordingsStoreFactory
import app.database.ClassificationInterest as RecordingInterest
import app.database.SoundRecording
import app.database.SegmentUtils
import app.date.TimeFormatter
import app.recording.SoundClassificationManager
import app.ui.common.DialogListener
import app.res.DialogText
import com.caltevex.soundrecordings.SoundClassificationCategory
import com.dorbenor.app.analytics.AnalyticsEvents.SoundRecordings.Action
import com.dorbenor.ui.dialog.DialogButtonType
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * RecordingSummaryApi members are delegated to uiTransformer.
 */
class SoundRecordingsViewModel(
    val filePlayer: PlayerController,
    val soundRecordingRepository: SoundRecordingRepository,
    val dateTimeUtils: TimeFormatter,
    val extractWaveform: CsvImportDeps,
    val classificationManager: SoundClassificationManager,
    val shareUseCase: SoundRecordingsStoreFactory,
    val analytics: AnalyticsTracker,
    private val uiTransformer: RecordingSummaryApi
) : ViewModel(), DialogListener<DeleteDialogType>, RecordingSummaryApi by uiTransformer {
    /**
     * This holds placeholder values until a recording is loaded.
     */
    val uiState = MutableStateFlow(
        PlayerUiState(
            label = DialogText.Plain(""),
            timeText = "",
            category = SoundClassificationCategory.UNKNOWN,
            isFavourited = false,
            isPlaying = false,
            waveform = Waveform(amplitudes = FloatArray(0), rms = FloatArray(0)),
            currentPosition = 0L,
            duration = 0L,
            dialog = null,
            editSheet = null,
        )
    )
    /**
     * This stays null until a selection is set. Index lookup and skipping to the next recording
     * need it to be non-null.
     */
    val selectedRecordings: MutableStateFlow<RecordingsForPlayerUi?> = MutableStateFlow(null)

    /**
     * Both collectors run until viewModelScope is cancelled. Collector 1 stays idle until
     * selectedRecordings is non-null.
     */
    init {
        viewModelScope.launch {
            RecordingActionCoroutine(2, this@SoundRecordingsViewModel).run()
        }
        viewModelScope.launch {
            RecordingActionCoroutine(1, this@SoundRecordingsViewModel).run()
        }
    }

    internal suspend fun loadRecordingState(
        recordingWithInterests: Pair<SoundRecording, List<RecordingInterest>>,
        selection: RecordingsForPlayerUi,
        isPlaying: Boolean,
    ) {
        val recording = recordingWithInterests.first
        // The waveform of a recording is stored as a CSV file named after the recording
        val baseName = recording.filename.substringBeforeLast(".")
        // "night_01.m4a" maps to sound_recordings/night_01.csv under filesDir. A name without a
        // dot is used whole.
        val file = File(extractWaveform.context.filesDir, "sound_recordings/$baseName.csv")
        // A missing CSV sets waveform to null rather than to an empty waveform.
        val waveform = if (!file.exists()) {
            null
        } else {
            withContext(Dispatchers.IO) { extractWaveform.readWaveform(file) }
        }
        uiState.update { current ->
            val (first, interests) = recordingWithInterests
            // The category falls back from the stored value, to the one classified from the
            // summarized interests, to UNKNOWN.
            val category = first.categoryOverride
                ?: classificationManager.getCategory(SegmentUtils.findHighestSegment(interests).yamnetClassificationIndex)
                ?: SoundClassificationCategory.UNKNOWN
            current.copy(
                label = recordingWithInterests.getRecordingLabel(),
                timeText = dateTimeUtils.formatRecordingDate(recording, selection.session),
                category = category,
                isPlaying = isPlaying,
                waveform = waveform,
            )
        }
    }

    override fun dismiss(){
        uiState.update { current -> current.resetState() }
    }

    fun getSelectedRecording() : Pair<SoundRecording?, SoundClassificationCategory?>? {
        // first is the loaded recording and second is its category, both as the player currently
        // reports them.
        return filePlayer.state.value
    }

    fun getSelectedRecordingId() : Long? {
        return getSelectedRecording()?.first?.id
    }

    override fun onButtonClick(
        requestTag: DeleteDialogType,
        button: DialogButtonType,
    ) {
        // Only the destructive button deletes, and the dialog is dismissed for every button.
        // Deletion runs in the launched coroutine, while the category is logged from the current
        // player state.
        if (button == DialogButtonType.Destructive) {
            viewModelScope.launch {
                RecordingActionCoroutine(0, this@SoundRecordingsViewModel).run()
            }

            analytics.logSoundRecordingPlayed(
                Action.Delete,
                getSelectedRecording()?.second
            )
        }
        dismiss()
    }

    /**
     * This is -1 when there is no selection, nothing is loaded, or the loaded id is not in ids.
     */
    val currentRecordingIndex
        get() = selectedRecordings.value?.ids?.indexOf(getSelectedRecordingId())
            ?: -1
}
