package app.logview

import app.timeutil.TimeSpans
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

data class SleepSessionChartStats(
    val sessions: List<Session>,
    val sessionsPerYMD: Map<LocalDate, List<Session>>,
    val startTimeMin: LocalTime,
    val duration: Duration,
    val timeInBedMedian: Double?,
    val sleepDurationMedian: Double?
) : TimeSpans {

    /**
     * Computed once on first access and then cached. It sums timeInBed and sleepDuration over the
     * sessions keyed by dateTimeKit.getTimelessLocalDate(). A missing key leaves both sums at 0.0.
     */
    val stats by lazy {
        var timeInBed = 0.0
        var sleepDuration = 0.0
        sessionsPerYMD[dateTimeKit.getTimelessLocalDate()]?.forEach {
            timeInBed += it.timeInBed
            sleepDuration += it.sleepDuration
        }
        listOf(
            createStat("timeInBed", timeInBed, borderlineMMHG),
            createStat("sleepDuration", sleepDuration, borderlineMMHG),
        )
    }

    companion object {
        /**
         * No sessions, a midnight start, zero duration and null medians. With an empty map, stats
         * always holds two entries built from 0.0.
         */
        val EMPTY = SleepSessionChartStats(
            sessions = emptyList(),
            sessionsPerYMD = emptyMap(),
            startTimeMin = LocalTime.ofSecondOfDay(0),
            duration = Duration.ZERO,
            timeInBedMedian = null,
            sleepDurationMedian = null,
        )
    }
}
