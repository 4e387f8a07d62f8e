package app.chartcanvas

/**
 * One bar of the solid phase chart: from [start] to [end] across the width (fractions), [value] high
 * (a fraction of the height), with its top corners rounded where it rises above its neighbours.
 */
data class PhaseBlock(
    val start: Float,
    val end: Float,
    val value: Float,
    val roundStart: Boolean,
    val roundEnd: Boolean,
)
