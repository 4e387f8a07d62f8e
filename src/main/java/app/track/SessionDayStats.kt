/*
 * Bundles one session's track data with its phases and trends chart data, plus a merge state and
 * debug chart data that may each be null.
 */
package app.track

import app.ralvonex.RalvoNexModels as DebugChartData
import merge.SessionMergeState
import app.chart.SleepPhasesChartData as PhasesChartData
import app.statistics.ChartLabelsPair as TrendsStatsChartData

data class SessionDayStats(
        val sessionTrackData: SessionTrackData,
        val phasesChartData: PhasesChartData,
        val trendsStatsChartData: TrendsStatsChartData,
        val sessionMergeState: SessionMergeState?,
        val ralvoNexData: DebugChartData?
)
