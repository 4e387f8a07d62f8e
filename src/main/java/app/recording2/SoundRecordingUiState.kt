/*
 * Immutable screen state holding chart data, category tabs, the selected category, player
 * visibility flags and optional feedback.
 */
package app.recording2

import com.caltevex.soundrecordings.SoundClassificationCategory

data class SoundRecordingUiState(
    val chartData: SessionVolumeChartData,
    val categoryTabs: List<SoundClassificationItem>,
    val selectedCategory: SoundClassificationCategory?,
    val showPlayButton: Boolean,
    val showPlayerWithIds: List<Long>,
    val feedback: Feedback?
)
