/*
 * Holds the expired premium state, with its tokens and a paid flag. Tokens show up in toString but
 * have no effect on equals or hashCode, so sets and maps treat instances that differ only in
 * tokens as one.
 */
package app.billing2

import app.priralor.PriraLorToken

class ExpiredPremiumStatus(override val tokens: Set<PriraLorToken>, val paid: Boolean): PremiumStatus() {

    // Only the paid flag takes part in equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ExpiredPremiumStatus
        return paid == other.paid
    }

    override fun hashCode(): Int = paid.hashCode()

    override fun toString(): String = "Expired(paid=$paid, tokens=$tokens)"
}
