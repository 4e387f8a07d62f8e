/*
 * Works out whether a feature is allowed and emits the answer to the wrapped collector, in a form
 * chosen by variant. Variant 0 takes a Boolean and emits it ORed with the stored gentle-awakenings
 * flag. Any other variant takes an entitlement map and emits a Pair of the allowed flag and a
 * product id.
 */
package app.alarm4

import app.billing2.ProductState as EntitlementState
import app.billing2.ProductSubscription
import app.billing2.UnknownProduct
import kotlinx.coroutines.flow.FlowCollector
import app.settings.SettingsStore

class ConditionalStateCollector(
    private val delegate: FlowCollector<Any?>,
    private val premiumRepository: PremiumStateManager,
    private val variant: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                val allowed = (value as Boolean) ||
                    (premiumRepository.settings as SettingsStore).gentleAwakeningsAllowed
                delegate.emit(allowed)
            }
            else -> {
                val premiumCache = premiumRepository.premiumCache
                @Suppress("UNCHECKED_CAST")
                val entitlements = value as Map<String, EntitlementState?>?

                val allowed = if (entitlements == null) {
                    (premiumCache as SettingsStore).cachedPremium
                } else {
                    // Only keys listed in entitlementKeys decide access. An entry counts when it
                    // is a ProductSubscription, or when it is null or UnknownProduct while
                    // cachedPremium is set. For example, {k: UnknownProduct} with k listed and
                    // cachedPremium true gives true, and no listed key gives false.
                    val prefs = entitlements.filterKeys { it in premiumRepository.entitlementKeys }
                    if (prefs.isEmpty()) {
                        false
                    } else {
                        prefs.any { (_, value2) ->
                            value2 is ProductSubscription ||
                                ((value2 == null || value2 is UnknownProduct) &&
                                    (premiumCache as SettingsStore).cachedPremium)
                        }
                    }
                }
                var trialTier: String? = null
                // The product id comes from the first ProductSubscription anywhere in the map,
                // whether or not its key is listed; return@run ends the scan there, and a null map
                // or no match leaves it null.
                run {
                    entitlements?.entries?.forEach { (_, value2) ->
                        if (value2 is ProductSubscription) {
                            trialTier = value2.productId
                            return@run
                        }
                    }
                }
                delegate.emit(Pair(allowed, trialTier))
            }
        }
    }
}
