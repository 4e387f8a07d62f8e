package app.chart

import app.theme3.ThemeColorsAdapter

/**
 * The drawing data of one sleep chart: builds the layer that draws it for the theme's colours and
 * the chart's defaults. BarsCanvasData and PhasesCanvasData are the two kinds.
 */
abstract class FloatSerializer {

    abstract fun createMeasurePolicy(colors: ThemeColorsAdapter, chartDefaults: ChartDefaults): PhaseChartBase
}

/**
 * Supplies the measure policy that the chart layout uses for a given palette and style.
 */
typealias SleepChartRenderer = FloatSerializer
