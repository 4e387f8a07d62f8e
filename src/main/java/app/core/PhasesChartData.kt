package app.core

import app.chart.SleepChartRenderer
import app.chart2.SleepChartModel
import app.sleep.stats.LegendStats

/**
 * The session and annotation lists may be null, and annotation entries may be null too.
 */
class PhasesChartData(
    val sessions: List<SleepChartModel>?,
    val phasesCanvasData: SleepChartRenderer,
    val annotations: List<SleepChartRenderer?>?,
    val legendStats: LegendStats,
)
