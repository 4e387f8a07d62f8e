/*
 * Carries phase segments and microAwakenings ranges as canvas data; kind chooses which chart class
 * measures and draws it.
 */
package app.chart

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList
import app.theme3.ThemeColorsAdapter

@Immutable
class PhasesCanvasData(
    val segments: ImmutableList<Any?>,
    val microAwakenings: ImmutableList<ClosedFloatingPointRange<Float>>,
    val kind: Int,
) : FloatSerializer() {

    override fun createMeasurePolicy(
        colors: ThemeColorsAdapter,
        chartDefaults: ChartDefaults,
    ) = when (kind) {
        // Only kind 0 gives GradientPhaseChart; every other value, negative ones included, falls
        // through to SolidPhaseChart.
        0 -> GradientPhaseChart(
            data = this,
            chartDefaults = chartDefaults,
            colors = colors,
        )

        else -> SolidPhaseChart(
            data = this,
            chartDefaults = chartDefaults,
            colors = colors,
        )
    }
}
