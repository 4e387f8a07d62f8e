package app.recording2

import org.threeten.bp.LocalDateTime as Timestamp
import kotlin.time.Duration

/**
 * Input for the session volume chart. currentlyPlayingRecording may be null.
 */
data class SessionVolumeChartData(
    val segments: List<SegmentBar>,
    val sessionStart: Timestamp,
    val sessionLength: Duration,
    val timePoints: List<DailyBelmeniaTimePoint>,
    val currentlyPlayingRecording: CurrentRecording?
)
