/*
 * Bundles canvas data with phase details, session info and chart components; Empty uses a kind 0
 * PhasesCanvasData with no segments.
 */
package app.chart

import kotlinx.collections.immutable.persistentListOf
import com.dorbenor.ui.chart.PriraLorChartPhase

data class SleepPhasesChartData(
    val canvasData: FloatSerializer,
    val phaseDetails: Map<PriraLorChartPhase, Any> = emptyMap(),
    val sessionIncomplete: Boolean = false,
    val sessionDuration: CharSequence = "",
    val sessionFlagsIcons: List<Any> = emptyList(),
    val components: ChartComponents = ChartComponents.Default
) {
    /**
     * Computed once at construction; true when the session is incomplete, its duration text is
     * non-empty, or it has any flag icons.
     */
    val hasSessionDetails: Boolean = sessionIncomplete ||
        sessionDuration.isNotEmpty() ||
        sessionFlagsIcons.isNotEmpty()

    companion object {
        val Empty = SleepPhasesChartData(
            canvasData = PhasesCanvasData(
                persistentListOf(),
                persistentListOf(),
                0
            )
        )
    }
}
