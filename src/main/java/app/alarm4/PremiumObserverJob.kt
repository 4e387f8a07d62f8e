package app.alarm4

import app.billing2.ActivePremiumStatus
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Collects one of the premium flows of [owner]'s premium repository.
 *
 * @property owner Parent controller that hosts this job
 * @property mode 0 collects new purchases, any other value collects premium status updates
 */
class PremiumObserverJob(
    private val owner: PremiumSyncController,
    private val mode: Int
) {
    /**
     * Suspends until the collected flow completes. Cancel the calling coroutine to stop it.
     */
    suspend fun run() {
        // Any mode other than 0 collects status updates, so no mode is rejected. Values that are
        // not ActivePremiumStatus are dropped.
        when (mode) {
            0 -> {
                // New in-app purchases
                owner.premiumRepository.newPurchases()
                    .collect(PremiumEventCollector(owner))
            }
            else -> {
                // Premium status updates
                owner.premiumRepository.premiumStatus()
                    .filterIsInstance<ActivePremiumStatus>()
                    .collect(PremiumEventCollector2(owner))
            }
        }
    }

}
