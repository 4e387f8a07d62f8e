package app.track

import debugdata.DebugChartData
import merge.SessionMergeState
import phases.PhasesChartData
import trends.TrendsStatsChartData

/**
 * Chart data for one session view; merge state and debug chart data may be null.
 */
internal data class SessionDayStats(
        val sessionTrackData: SessionTrackData,
        val phasesChartData: PhasesChartData,
        val trendsStatsChartData: TrendsStatsChartData,
        val sessionMergeState: SessionMergeState?,
        val ralvoNexData: DebugChartData?
)
