package app.collections

/**
 * The closed float range from [start] to [endInclusive], as the chart data keeps its micro
 * awakenings.
 */
fun FloatRange(start: Float, endInclusive: Float): ClosedFloatingPointRange<Float> = start..endInclusive
