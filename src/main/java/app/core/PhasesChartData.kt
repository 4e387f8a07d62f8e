package app.core

import app.chart.SleepChartRenderer
import app.chartmodel.CodableChartLabel
import charts.serial.ChartSegment
import app.sleep.stats.LegendStats

/**
 * The curve and annotation lists may be null.
 */
class PhasesChartData(
    val sessions: List<ChartSegment>?,
    val phasesCanvasData: SleepChartRenderer,
    val annotations: List<CodableChartLabel>?,
    val legendStats: LegendStats,
)
