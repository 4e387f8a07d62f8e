package app.chartbuilder

import app.analysis.SleepSegmentWrapper
import app.database.InactivePeriod
import app.selection.Selection

/**
 * What a session's chart is drawn from: the session start (epoch millis), the first segment's time
 * and the phase duration in seconds, the time span that the hour labels cover, the inactive
 * periods, the curve's points and the segments.
 */
class ChartArgs(
    val sessionStart: Long,
    val startTime: Double,
    val duration: Double,
    val timeSpan: Double,
    val inactivePeriods: List<InactivePeriod>,
    val selections: List<Selection<SleepSegmentWrapper>>,
    val segments: List<SleepSegmentWrapper>,
)
