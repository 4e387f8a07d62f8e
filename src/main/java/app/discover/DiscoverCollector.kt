package app.discover

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector shared by [DiscoverViewModel].
 *
 * With [expectedValue] 0 it publishes the received card list to the view model's state
 * (the billing branch of other values stands in DiscoverCollectorUnused.kt).
 */
class DiscoverCollector(
    val viewModel: DiscoverViewModel,
    val expectedValue: Int,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        viewModel.state.list = (value as List<*>).toImmutableList()
    }
}
