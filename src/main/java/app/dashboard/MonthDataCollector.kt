/*
 * Handles values from one of two flows, chosen by cross. With 0, a new log collection resets the
 * chart cache and starts the view model's init again for the same month. With any other value, the
 * emitted list replaces the state's widgets.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import app.cache.reset.CacheTargets
import app.util4.transformValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class MonthDataCollector(
    private val viewModel: DashboardViewModel,
    private val cross: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (cross) {
            0 -> {
                val logs = value as Collection<*>
                viewModel.chartCachingRepository.resetCache(CacheTargets)
                val monthData = requireNotNull(viewModel.monthData)
                viewModel.monthData = monthData
                // init is launched on the IO dispatcher, not awaited, so emit returns before the
                // reload ends.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.init()
                }
            }
            else -> {
                val widgets = value as List<*>
                viewModel.mutableChartData.transformValue {
                    it.copy(widgets = widgets)
                }
            }
        }
    }

}
