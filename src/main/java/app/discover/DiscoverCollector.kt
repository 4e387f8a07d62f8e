package app.discover

import app.billing2.BillingEvent
import app.billing3.PaywallDialogs
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector shared by [DiscoverViewModel].
 *
 * With [expectedValue] 0 it publishes the received card list to the view model's state;
 * with any other value it hands the received [BillingEvent] on.
 */
class DiscoverCollector(
    val viewModel: DiscoverViewModel,
    val expectedValue: Int,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // A non-zero value marks a billing collector; the cast below then throws
        // ClassCastException for anything other than a BillingEvent.
        if (expectedValue != 0) {
            PaywallDialogs.findReferralToken(value as BillingEvent)
            return
        }

        viewModel.state.list = (value as List<*>).toImmutableList()
    }
}
