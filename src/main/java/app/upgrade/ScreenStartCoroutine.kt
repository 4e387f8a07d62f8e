/*
 * Collects one flow chosen by kind: 0 feeds the lazy premium flow through ForwardingCollector into
 * a kind-0 TierSelectionCollector, and any other kind feeds new purchases to a kind-1 one.
 */
package app.upgrade

import app.flow2.BranchingCollector as ForwardingCollector

class ScreenStartCoroutine(private val kind: Int, private val viewModel: UpgradeViewModel) {
    suspend fun run() {
        if (kind == 0) {
            viewModel.getSubscriptionUiItems.premiumRepository.asFlowLazy()
                .collect(ForwardingCollector(TierSelectionCollector(viewModel, 0), 11))
        } else {
            viewModel.premiumRepository.newPurchases()
                .collect(TierSelectionCollector(viewModel, 1))
        }
    }
}
