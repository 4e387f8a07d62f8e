package app.alarm

import app.billing2.ActivePremiumStatus
import app.billing2.ExpiredPremiumStatus
import app.billing2.FreePremiumStatus
import app.billing2.PremiumStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Combines a list of PremiumStatus flows: an active status wins over an expired one,
 * otherwise the result is free. The product ids of all statuses are kept.
 */
internal fun combinePremiumStatuses(flows: Iterable<Flow<PremiumStatus>>): Flow<PremiumStatus> =
    combine(flows) { statuses -> combinePremiumStatuses(statuses.asList()) }

/** The same rule for statuses at hand (PremiumStateManager merges its sources' status into the store's with it). */
internal fun combinePremiumStatuses(statuses: List<PremiumStatus>): PremiumStatus =
    run {
        val active = statuses.filterIsInstance<ActivePremiumStatus>()
        val expired = statuses.filterIsInstance<ExpiredPremiumStatus>()
        // Product ids from every status are merged, including free ones, and duplicates collapse
        // into one set.
        val productIds = statuses.flatMap { it.tokens }.toSet()
        when {
            active.isEmpty() && expired.isEmpty() -> FreePremiumStatus(productIds)
            // An active status wins even when expired ones are present; the paid flag is set if
            // any active status is paid.
            active.isNotEmpty() -> ActivePremiumStatus(productIds, active.any { it.paid })
            // Reached only when no status is active.
            expired.isNotEmpty() -> ExpiredPremiumStatus(productIds, expired.any { it.paid })
            else -> FreePremiumStatus(productIds)
        }
    }

/** Emits [Unit] whenever one of [flows] emits, once all of them have emitted. */
internal fun combineToUnit(flows: Iterable<Flow<Any?>>): Flow<Unit> =
    combine(flows) { Unit }

/** Emits the second value of the pair with the highest first value; throws if [flows] is empty. */
internal fun latestOf(flows: Iterable<Flow<Pair<Long, Any?>>>): Flow<Any?> =
    combine(flows) { pairs -> pairs.maxBy { it.first }.second }
