package com.dorbenor.app.stats

/**
 * The span of nights that the statistics screen sums up. Each period gets its own cache in
 * SessionStatsRepository.
 */
enum class StatsPeriod {
    /** Every dated session. */
    Lifetime,
}
