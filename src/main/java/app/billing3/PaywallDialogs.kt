package app.billing3

import app.billing2.PremiumStatus
import app.billing2.ReferralToken
import app.billing2.Token

object PaywallDialogs {
    /** The referral reward among the status's tokens; null when it holds none. */
    fun findReferralToken(status: PremiumStatus): ReferralToken? =
        (status.tokens as Set<Token>).filterIsInstance<ReferralToken>().firstOrNull()
}
