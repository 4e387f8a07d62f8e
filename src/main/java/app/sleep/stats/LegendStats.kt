/*
 * Groups a percent-and-time pair for each sleep stage: awake, deep, light and REM.
 */
package app.sleep.stats

data class LegendStats(
    val awake: PercentTimePair,
    val deep: PercentTimePair,
    val light: PercentTimePair,
    val rem: PercentTimePair
)
