/*
 * Turns session statistics from the repository into display-ready values. loadStatsSummary
 * converts the three parts of the overall result to strings. loadStatsForPeriod formats one
 * period's figures through the text formatter, whose OrDash variants cover missing values.
 */
package app.core

import app.premium.DbsRouter
import app.sleep.chartrender.SessionStatsRepository
import app.stats.model.PeriodStats
import app.stats.model.SessionStatsAggregate as SnapshotResult
import app.time.format.TimeTextFormatter
import com.dorbenor.app.stats.StatsPeriod

class StatsLoader(
    private val statsTextFormatter: TimeTextFormatter,
    private val statsRepository: SessionStatsRepository,
    dbsContainer: DbsRouter,
) {
    /**
     * first, second and third go through string templates in that order, with no formatting
     * applied.
     */
    suspend fun loadStatsSummary(): SnapshotResult {
        val stats = statsRepository.getStats()
        return SnapshotResult(
            "${stats.first}",
            "${stats.second}",
            "${stats.third}",
        )
    }

    /**
     * nights is passed through as is. Fell-asleep and woke-up are seconds of the day shown as
     * times of day, and the other four are shown as durations. The argument order must match
     * PeriodStats' constructor.
     */
    suspend fun loadStatsForPeriod(period: StatsPeriod): PeriodStats {
        val stats = statsRepository.getSessionStats(period)
        return PeriodStats(
            stats.nights,
            statsTextFormatter.formatTimestampOrDash(stats.fellAsleepSecondsOfDay),
            statsTextFormatter.formatDurationOrDash(stats.timeInBed),
            statsTextFormatter.formatTimestampOrDash(stats.wokeUpSecondsOfDay),
            statsTextFormatter.formatDurationOrDash(stats.onset),
            statsTextFormatter.formatDurationOrDash(stats.timeAsleep),
            statsTextFormatter.formatDurationOrDash(stats.awakeDuration),
        )
    }
}
