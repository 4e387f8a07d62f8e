package app.recording2

import analytics2.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.coroutines3.MultiActionLambda
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.distinctUntilChanged
import com.caltevex.soundrecordings.SoundClassificationCategory
import com.dorbenor.app.analytics.AnalyticsEvents.SoundRecordings.Action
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
        viewModelScope.launch { loadRecordings() }
    }

    /** The screen's state: the session's chart, its category tabs and the clips the player shows. */
    val uiState: StateFlow<SoundRecordingUiState> get() = state

    /**
     * The session's clips and chart segments, the picked category and the player's current clip
     * make the state, again on each change of any of them.
     */
    private suspend fun loadRecordings() {
        // The picked category (null: all) is read from the state itself.
        val selectedCategory = state.map { it.selectedCategory }.distinctUntilChanged()
        combine(repo.observeRecordings(session), repo.observeSegments(session), selectedCategory, player.state) { recordings, segments, category, current ->
            state.value.updateWithSegments(recordings, category, segments, session, current?.first?.id).copy(selectedCategory = category)
        }.collect { state.value = it }
    }

    fun onCategorySelect(category: SoundClassificationCategory?) {
        state.update { it.copy(selectedCategory = category) }
    }

    /**
     * A tap on the chart at [fraction] of its width plays the first recording (of the picked category) of the
     * segment there; a segment without one plays nothing.
     */
    fun onChartTap(fraction: Float) {
        val chart = state.value.chartData
        val seconds = fraction * chart.sessionDuration.toLong(DurationUnit.SECONDS)
        val category = state.value.selectedCategory
        val segment = chart.segments.firstOrNull { seconds >= it.secondsSinceSessionStart && seconds < it.secondsSinceSessionStart + it.lengthSeconds }
        val id = segment?.recordings?.firstOrNull { category == null || it.second == category }?.first ?: return
        viewModelScope.launch {
            val loaded = player.updateTrimRange(id)
            analytics.logSoundRecordingPlayed(Action.Start, loaded?.second)
        }
    }

    /** Opens the feedback form in the browser. */
    fun onSummaryClick(context: Context, feedback: Feedback) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(feedback.url)))
    }

    /** The header's play button loads the first clip of the picked category into the player. */
    fun onShowPlayerClick() {
        val category = state.value.selectedCategory
        viewModelScope.launch {
            val first = repo.observeRecordings(session).first().firstOrNull { category == null || it.second == category }
            val loaded = player.updateTrimRange(first?.first?.id)
            analytics.logSoundRecordingPlayed(Action.Start, loaded?.second)
        }
    }
}
