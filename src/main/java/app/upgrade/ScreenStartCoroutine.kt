package app.upgrade

import app.util.ForwardingCollector

/**
 * Kind 0 streams subscription items into the UI model, and any other kind reacts to purchase
 * updates.
 */
class ScreenStartCoroutine(private val kind: Int, private val viewModel: UpgradeViewModel) {
    suspend fun run() {
        if (kind == 0) {
            viewModel.getSubscriptionUiItems.premiumRepository.subscriptionItems()
                .collect(ForwardingCollector(TierSelectionCollector(viewModel, 0), 11))
        } else {
            viewModel.premiumRepository.purchaseUpdates()
                .c(TierSelectionCollector(viewModel, 1))
        }
    }
}
