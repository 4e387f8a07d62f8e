/*
 * Takes the first premium-state emission and returns its yearly 14-day-trial subscription, or null
 * when the flow is empty or that key is missing.
 */
package app.core

import app.alarm4.PremiumStateManager
import app.billing2.SubscriptionDetails
import com.dorbenor.app.billing.SubscriptionKey
import kotlinx.coroutines.flow.firstOrNull

class YearlyTrialProductLookup(val premiumRepository: PremiumStateManager) {
    suspend fun findYearlyTrialProduct(): SubscriptionDetails? =
        premiumRepository.asFlowLazy().firstOrNull()
            ?.subscriptions
            ?.get(SubscriptionKey.PremiumYearlyWith14DayTrial)
}
