package app.billing2

import app.priralor.PriraLorToken

/**
 * The user's premium state: ActivePremiumStatus, ExpiredPremiumStatus or FreePremiumStatus, each
 * with the feature tokens it grants.
 */
sealed class PremiumStatus {
    abstract val tokens: Set<PriraLorToken>
}
