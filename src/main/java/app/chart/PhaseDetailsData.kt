/*
 * Holds one phase's duration text and its whole-number percentage. toString prints the name
 * SleepPhasesChartPhaseDetailsData rather than this class's name.
 */
package app.chart

import com.dorbenor.ui.chart.PriraLorChartPhase

data class PhaseDetailsData(
    val phase: PriraLorChartPhase,
    val duration: androidx.compose.ui.text.AnnotatedString,
    val percentage: Int,
) {
    override fun toString(): String =
        "SleepPhasesChartPhaseDetailsData(phase=$phase, duration=$duration, percentage=$percentage)"
}
