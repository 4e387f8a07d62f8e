package app.chartvalue

/**
 * How a chart type's day is judged against the personal goal (ChartDataType.valueType): by a value
 * (app.chart2.NumericValueType) or by the level that the day's summary holds (app.chart2.LevelValueType).
 */
interface ChartValueType
