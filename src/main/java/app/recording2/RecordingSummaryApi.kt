/*
 * Declares how the recording summary, edit and player states are built from recordings, chart
 * segments and a sleep session, all as extension functions on those states. Two members have
 * default bodies; RecordingSummaryPresenter implements the other three.
 */
package app.recording2

import app.database.ClassificationInterest
import app.database.SleepSession
import app.database.SoundChartSegmentWithInterests
import app.database.SoundRecording
import app.res.DialogText
import com.caltevex.soundrecordings.SoundClassificationCategory
import java.util.Locale
import kotlin.Pair

interface RecordingSummaryApi {
    /**
     * Chooses by the default locale's language code alone, so every Portuguese region gets the
     * Portuguese form and any other language gets the default one.
     */
    fun feedbackLink(): Feedback =
        if (Locale.getDefault().language == "pt") {
            "https://feedback.example/form-pt"
        } else {
            "https://feedback.example/form"
        }.let(::Feedback)

    fun SoundRecordingUiState.updateWithSegments(
        recordings: List<Pair<SoundRecording, SoundClassificationCategory>>,
        category: SoundClassificationCategory?,
        segments: List<SoundChartSegmentWithInterests>,
        session: SleepSession,
        currentRecordingId: Long?
    ): SoundRecordingUiState
    fun Pair<SoundRecording, List<ClassificationInterest>>.getRecordingLabel(): DialogText
    fun SoundRecordingEditUiState.createEditState(
        recordingToEdit: Pair<SoundRecording, List<ClassificationInterest>>,
        allRecordings: List<Pair<SoundRecording, SoundClassificationCategory>>,
        session: SleepSession
    ): SoundRecordingEditUiState

    // Clears only the open dialog; all other fields are kept.
    fun PlayerUiState.resetState(): PlayerUiState =
        copy(
            dialog = null
        )
}
