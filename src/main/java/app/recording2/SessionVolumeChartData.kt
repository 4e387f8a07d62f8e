package app.recording2

import org.threeten.bp.LocalDateTime as Timestamp
import kotlin.time.Duration

/**
 * Input for the session volume chart: the segments, the x-axis labels with their offsets in seconds;
 * currentRecording may be null.
 */
data class SessionVolumeChartData(
    val segments: List<Segment>,
    val sessionStart: Timestamp,
    val sessionDuration: Duration,
    val xaxisDivisions: List<Pair<String, Long>>,
    val currentRecording: CurrentRecording?
)
