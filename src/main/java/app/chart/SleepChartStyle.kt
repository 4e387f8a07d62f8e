package app.chart

/** The chart's sizes and stroke, as rememberSleepChartStyle builds them: ChartDefaults. */
typealias SleepChartStyle = ChartDefaults
