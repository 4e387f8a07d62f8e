package app.alarm4

import app.billing2.ActivePremiumStatus
import app.billing2.NewPurchase
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each new purchase on to the premium events handler of [owner].
 */
class PremiumEventCollector(private val owner: PremiumSyncController) : FlowCollector<NewPurchase> {


    /**
     * The handler is called with premiumEvents as receiver, and the next purchase is not taken
     * until it returns.
     */
    override suspend fun emit(value: NewPurchase) {
        owner.premiumEvents.run {
            onNewPurchase(value)
        }

    }
}

/**
 * Passes each premium status update on to the premium events handler of [owner].
 */
class PremiumEventCollector2(private val owner: PremiumSyncController) : FlowCollector<ActivePremiumStatus> {
    /**
     * Only ActivePremiumStatus values arrive here, because PremiumObserverJob filters out the
     * others.
     */
    override suspend fun emit(value: ActivePremiumStatus) {
        owner.premiumEvents.run {
            onPremiumStatus(value)
        }
    }


}
