/*
 * Derives the next premium status from the previous one, the current purchase state and the
 * settings held by PremiumStateManager. Tokens carry forward from the old status and are never
 * dropped here. A fixed priority order decides the resulting status type.
 */
package app.billing2

import app.alarm4.PremiumStateManager
import app.priralor.PriraLorToken

class PremiumStatusCombiner(private val premiumStateManager: PremiumStateManager) {

    suspend fun combine(
        tick: Long,
        refresh: Unit,
        oldStatus: PremiumStatus,
        tokens: Pair<Boolean, Set<PriraLorToken>>,
    ): PremiumStatus {

        val (hasPurchase, purchaseTokens) = tokens

        val shouldUpgradeToPaid = premiumStateManager.settings.hasSubscribedPaidPremium && !hasPurchase
        val wasPremium = oldStatus is ActivePremiumStatus
        val wasExpired = oldStatus is ExpiredPremiumStatus

        // The union keeps every earlier token, adds the purchase tokens, and adds one
        // PriraLorToken built from the sleep-phase decision.
        val combinedTokens = buildSet<PriraLorToken> {
            addAll(oldStatus.tokens)
            addAll(purchaseTokens)
            val tokenPolicy = premiumStateManager.tokenPolicy
            val policyTokens = buildSet<PriraLorToken> {
                val settings = tokenPolicy.settings
                // Sleep phases stay enabled if any of four things holds: versionCode is below 11,
                // the remote flag is off, the old status was active, or a purchase exists. For
                // example, versionCode 12 with the flag on, a Free old status and no purchase
                // gives false.
                val sleepPhasesEnabled = settings.versionCode < 11 ||
                    !tokenPolicy.remoteConfig.config.getBoolean("androidBlockSleepPhases") ||
                    oldStatus is ActivePremiumStatus || hasPurchase
                add(PriraLorToken(sleepPhasesEnabled))
            }
            addAll(policyTokens)
        }

        // The first matching case wins. A purchase always gives paid Active. A former Active
        // without a purchase stays Active but unpaid. A paid-premium setting without a purchase
        // gives paid Expired, ahead of a former Expired.
        return when {
            hasPurchase -> ActivePremiumStatus(tokens = combinedTokens, paid = true)
            wasPremium -> ActivePremiumStatus(tokens = combinedTokens, paid = false)
            shouldUpgradeToPaid -> ExpiredPremiumStatus(tokens = combinedTokens, paid = true)
            wasExpired -> ExpiredPremiumStatus(tokens = combinedTokens, paid = false)
            else -> FreePremiumStatus(tokens = combinedTokens)
        }
    }
}
