/*
 * Receives values from the flows started by ScreenStartCoroutine: kind 0 stores each value as the
 * screen's UpgradeSubscriptionUiItem, and any other kind logs a tier analytics event and then
 * sends TierChosen.
 */
package app.upgrade

import com.dorbenor.app.ui.model.UpgradeSubscriptionUiItem
import kotlinx.coroutines.flow.FlowCollector

class TierSelectionCollector(val viewModel: UpgradeViewModel, val kind: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // The cast throws ClassCastException if a value is not an UpgradeSubscriptionUiItem.
            0 -> viewModel.redeemCodeState.uiModel = value as UpgradeSubscriptionUiItem
            else -> {
                val analytics = viewModel.analytics
                val months = viewModel.redeemCodeState.uiModel.subscriptionDetails.defaultPlan.period.toMonths().toInt()
                // Only periods of 1 or 12 months have an event name. For example, a 3-month
                // default plan logs nothing, but TierChosen is still sent.
                val action: String? = when (months) {
                    1 -> "monthly_tier_chosen"
                    12 -> "annual_tier_chosen"
                    else -> null
                }
                if (action != null) { analytics.client.logEvent(action, null) }

                viewModel.events.send(TierChosen)
            }
        }
    }
}
