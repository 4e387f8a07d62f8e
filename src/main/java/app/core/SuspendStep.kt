package app.core

import app.dashboard.UiState as ChartData
import app.dashboard.DashboardViewModel as ChartDataHolder
import kotlinx.coroutines.flow.FlowCollector

/**
 * Dispatches on kind. For kinds 0 to 3, source is the downstream collector and operand holds the
 * input. For any other kind nothing is emitted and a callback is set instead.
 */
class SuspendStep(
    val kind: Int,
    val source: Any?,
    val operand: Any?,
) : FlowCollector<Any?> {

    /** The name that the Java resume frames (SuspendStepContinuation...) call emit by. */
    suspend fun invoke2(value: Any?) = emit(value)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> {
                // Only forwards lists that differ from the current chart data
                val chart = (operand as ChartDataHolder).mutableChartData.value as ChartData?
                val widgets = chart?.widgets
                // Nothing is emitted until chart data and its widgets both exist.
                if (chart == null || widgets == null) return
                if (widgets != value) (source as FlowCollector<Any?>).emit(value)
            }
        }
    }
}
