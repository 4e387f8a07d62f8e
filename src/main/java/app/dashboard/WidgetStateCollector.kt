/*
 * Collects one flow, chosen by cross, until it ends or the coroutine is cancelled. With 0 it
 * collects the repository's logs; with any other value it collects the widget order state through
 * SuspendStep. Each emitted value goes to a MonthDataCollector in the matching mode.
 */
package app.dashboard

import app.core.SuspendStep

public class WidgetStateCollector(
    private val viewModel: DashboardViewModel,
    private val cross: Int) {

    public suspend fun run() {
        when (cross) {
            0 -> {
                val collector = MonthDataCollector(viewModel, cross = 0)
                viewModel.chartCachingRepository.logs.collect(collector)
            }
            else -> {
                val collector = MonthDataCollector(viewModel, cross = 1)
                viewModel.widgetOrderRepository.widgetOrderState.collect(SuspendStep(1, collector, viewModel))
            }
        }
    }
}
