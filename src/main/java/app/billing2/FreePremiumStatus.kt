/*
 * Holds the free-tier state, which carries only tokens. Equality and hashing depend only on the
 * token set.
 */
package app.billing2

import app.priralor.PriraLorToken

class FreePremiumStatus(override val tokens: Set<PriraLorToken>): PremiumStatus() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FreePremiumStatus) return false
        return tokens == other.tokens
    }

    override fun hashCode(): Int = tokens.hashCode()

    override fun toString(): String = "Free(tokens=$tokens)"
}
