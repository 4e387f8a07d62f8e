package app.billing2

import org.threeten.bp.LocalDateTime

/**
 * A referral reward in a PremiumStatus's token set: premium until expiry.
 */
data class ReferralToken(val expiry: LocalDateTime) : Token
