package app.dispatch2

import kotlinx.coroutines.flow.FlowCollector
import app.util4.transformValue
import app.cache.reset.CacheTargets

// Type 0 reloads the current year after the logs changed; any other type applies a new widget list.
class ChartDataCollector(val viewModel: LogYearViewModel, private val type: Int): FlowCollector<Collection<*>> {
    override suspend fun emit(value: Collection<*>) {
        when (type) {
            0 -> {
                // The cache is cleared first so the refetch reads the changed logs.
                viewModel.logCachingRepository.resetCache(CacheTargets)
                // Throws if logs emit before fetchData has stored a year.
                viewModel.fetchData(requireNotNull(viewModel.yearData))
            }
            else -> {
                val list = value as List<*>
                // The stored order comes before the first year is loaded; that state takes it then.
                if (viewModel.mutableState.value == null) return
                viewModel.mutableState.transformValue { state -> state.copy(widgets = list) }
            }
        }
    }
}
