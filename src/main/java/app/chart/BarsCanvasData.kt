/*
 * Wraps PathRectsData as canvas data; its measure policy is always an AwakeningsChart built from
 * this object and the given colors and defaults.
 */
package app.chart

import androidx.compose.runtime.Immutable
import app.theme3.ThemeColorsAdapter

@Immutable
class BarsCanvasData(
    val data: PathRectsData,
) : FloatSerializer() {
    override fun createMeasurePolicy(
        colors: ThemeColorsAdapter,
        chartDefaults: ChartDefaults,
    ): PhaseChartBase {
        return AwakeningsChart(
            data = this,
            chartDefaults = chartDefaults,
            colors = colors
        )
    }
}
