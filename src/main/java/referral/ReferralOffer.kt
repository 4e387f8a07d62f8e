package referral

import app.billing2.PremiumStatusInfo
import app.billing2.Token
import app.priralor.PriraLorToken

/**
 * The referral offer of a premium state: the first of its status's tokens that is not a feature
 * grant (PriraLorToken); null when the status holds none.
 */
fun PremiumStatusInfo.findReferralToken(): Token? =
    (status.tokens as Set<Token>).firstOrNull { it !is PriraLorToken }
