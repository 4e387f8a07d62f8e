/*
 * Holds the premium state for an active subscription. Two instances are equal, with matching hash
 * codes, only when both the paid flag and the token set match.
 */
package app.billing2

import app.priralor.PriraLorToken

class ActivePremiumStatus(override val tokens: Set<PriraLorToken>, val paid: Boolean): PremiumStatus() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivePremiumStatus) return false
        if (paid != other.paid) return false
        return tokens == other.tokens
    }

    override fun hashCode(): Int = paid.hashCode() * 31 + tokens.hashCode()

    override fun toString(): String = "Premium(paid=$paid, tokens=$tokens)"
}
