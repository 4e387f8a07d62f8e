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
import app.settings.SettingsStore
import com.caltevex.soundrecordings.SoundClassificationCategory
import com.dorbenor.app.analytics.AnalyticsEvents.SoundRecordings.Action
import com.dorbenor.ui.dialog.DialogButtonType
import java.io.File
import android.content.Intent
import androidx.core.content.FileProvider
import kotlinx.collections.immutable.persistentMapOf
import app.database.SleepSession
import app.ui.common.DialogDef
import app.res.resText
import com.dorbenor.app.R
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
    private val uiTransformer: RecordingSummaryApi,
    val settings: SettingsStore,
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

    suspend fun loadRecordingState(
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
                isFavourited = recording.id in settings.soundRecordingsFavorites,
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

    /** The player's clips: the recordings [ids] of [session], in playback order. */
    fun loadPlaylist(ids: List<Long>, session: SleepSession) {
        selectedRecordings.value = RecordingsForPlayerUi(ids, session)
    }

    /** Opens the label and category sheet for the recording in the player. */
    fun onLabelEditClick() {
        uiState.update { state ->
            // Leaves the state untouched when no recording is selected
            val recordingId = getSelectedRecordingId() ?: return
            state.copy(editSheet = EditSheet(recordingId))
        }
    }

    fun onEditDismiss() {
        uiState.update { it.copy(editSheet = null) }
    }

    fun onFavouriteClick() {
        // The new favourite value is read from the state when the action runs.
        val newFavourite = !uiState.value.isFavourited
        viewModelScope.launch { setFavourited(newFavourite) }
    }

    suspend fun setFavourited(favourited: Boolean) {
        // With no selected recording nothing is changed and nothing is logged.
        val recordingId = getSelectedRecordingId() ?: return
        val favourites = settings.soundRecordingsFavorites
        settings.soundRecordingsFavorites = if (favourited) favourites + recordingId else favourites - recordingId
        uiState.update { it.copy(isFavourited = favourited) }
        // Only adding a bookmark is logged, not removing one.
        if (favourited) analytics.logSoundRecordingPlayed(Action.Bookmark, getSelectedRecording()?.second)
    }

    fun onShareClick() {
        val selected = getSelectedRecording()
        viewModelScope.launch { exportRecording(selected) }
        // Logged right away, without waiting for the export.
        analytics.logSoundRecordingPlayed(Action.Share, selected?.second)
    }

    /** Offers the recording's audio file (files/sound_recordings/<filename>) to the apps that take audio. */
    fun exportRecording(selected: Pair<SoundRecording?, SoundClassificationCategory?>?) {
        val recording = selected?.first ?: return
        val context = shareUseCase.context
        val file = File(File(context.filesDir, "sound_recordings"), recording.filename)
        val uri = FileProvider.getUriForFile(context, context.applicationInfo.packageName + ".fileprovider", file)
        val send = Intent(Intent.ACTION_SEND).setType("audio/*").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // NEW_TASK is needed because this context is not an Activity.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Asks whether to delete the recording in the player; the answer comes back through onButtonClick. */
    fun onBinClick() {
        uiState.update {
            it.copy(dialog = DialogDef(
                DeleteDialogType,
                persistentMapOf(
                    DialogButtonType.Neutral to resText(R.string.sleep_tracking_dialog_cancel),
                    DialogButtonType.Destructive to resText(R.string.sleep_tracking_dialog_delete)
                ),
                resText(R.string.sleep_tracking_dialog_cancel_description),
                null
            ))
        }
    }

    fun onStopClick() {
        viewModelScope.launch { RecordingActionCoroutine(5, this@SoundRecordingsViewModel).run() }
    }

    fun onPauseClick() {
        viewModelScope.launch { RecordingActionCoroutine(4, this@SoundRecordingsViewModel).run() }
    }

    /** Plays the recording in the player; with none loaded, the first of the playlist is loaded. */
    fun onPlayClick() {
        viewModelScope.launch {
            val loaded = filePlayer.state.value
            val recording = if (loaded == null) {
                filePlayer.updateTrimRange(selectedRecordings.value?.ids?.firstOrNull())
            } else {
                // stopPlayback runs the player's play command (RecordingPlaybackController kind 2).
                filePlayer.stopPlayback()
                loaded
            }
            analytics.logSoundRecordingPlayed(Action.Start, recording?.second)
        }
    }

    /**
     * Loads the recording before the current one. At the first one (index 0 or below) the current
     * recording restarts, and plays again only if it was playing.
     */
    fun onPreviousClick() {
        viewModelScope.launch {
            // Without a selection nothing happens.
            val selection = selectedRecordings.value ?: return@launch
            if (currentRecordingIndex <= 0) {
                val isPlaying = uiState.value.isPlaying
                filePlayer.resetPlayer()
                if (isPlaying) {
                    filePlayer.stopPlayback()
                    analytics.logSoundRecordingPlayed(Action.Start, getSelectedRecording()?.second)
                }
                return@launch
            }
            // When the recording cannot be loaded, no analytics event is logged.
            val recording = filePlayer.updateTrimRange(selection.ids[currentRecordingIndex - 1]) ?: return@launch
            analytics.logSoundRecordingPlayed(Action.Start, recording.second)
        }
    }

    fun onNextClick() {
        viewModelScope.launch { RecordingActionCoroutine(3, this@SoundRecordingsViewModel).run() }
    }

    /** Seeks the player to [fraction] of the recording, as tapped on the waveform. */
    fun onPositionSelect(fraction: Float) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) { filePlayer.player.player.seekTo((uiState.value.duration * fraction).toLong()) }
        }
    }

    /**
     * This is -1 when there is no selection, nothing is loaded, or the loaded id is not in ids.
     */
    val currentRecordingIndex
        get() = selectedRecordings.value?.ids?.indexOf(getSelectedRecordingId())
            ?: -1
}
