package app.recording2

import analytics2.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.coroutines3.MultiActionLambda
import org.threeten.bp.temporal.ChronoUnit
import app.charts.SoundRecordingRepository
import app.database.SleepSession
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class RecordingsViewModel(
    private val session: SleepSession,
    private val repo: SoundRecordingRepository,
    private val player: PlayerController,
    private val analytics: AnalyticsTracker, uiTransformer: RecordingSummaryApi
) : ViewModel(), RecordingSummaryApi by uiTransformer {

    /**
     * Starting state before data arrives: empty chart and lists, zero duration, visible, with the
     * feedback link taken from uiTransformer.
     */
    private val state: MutableStateFlow<SoundRecordingUiState> =
        MutableStateFlow(
            SoundRecordingUiState(
                chartData = SessionVolumeChartData(emptyList(), org.threeten.bp.LocalDateTime.now().truncatedTo(
                    ChronoUnit.DAYS),
                    0.toDuration(DurationUnit.MILLISECONDS), emptyList(), null),
                categoryTabs = emptyList(),
                selectedCategory = null,
                showPlayButton = true,
                showPlayerWithIds = emptyList(),
                feedback = uiTransformer.feedbackLink()
            )
        )

    // --- Initialization Block ---
    init {
        // Runs in viewModelScope, so the work is cancelled when the ViewModel is cleared.
        viewModelScope.launch { MultiActionLambda(this@RecordingsViewModel, 11).invoke(null) }
    }
}
