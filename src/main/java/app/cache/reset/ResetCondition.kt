package app.cache.reset

import org.threeten.bp.LocalDateTime

/**
 * Decides whether a cached value is stale: lastChecked is when it was last computed, null when
 * never or after a reset token.
 */
interface ResetCondition {
    fun shouldReset(lastChecked: LocalDateTime?, now: LocalDateTime): Boolean
}
