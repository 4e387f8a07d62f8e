package app.logview

import app.database.SleepSession
import org.threeten.bp.Duration
import org.threeten.bp.LocalTime

data class SleepSessionChartStats(
    val sessions: List<SleepSession>,
    val sessionsPerYMD: Map<Int, List<SleepSession>>,
    val startTimeMin: LocalTime,
    val duration: Duration,
    val durationAverage: Double?,
    val timeInBedAverage: Double?
) {

    /**
     * The step of the chart's time axis: whole hours, or quarter hours for a chart shorter than
     * two hours, so that a short nap still gets several steps.
     */
    val durationBaseUnit: Duration
        get() = if (duration < Duration.ofHours(2)) Duration.ofMinutes(15) else Duration.ofHours(1)

    companion object {
        /**
         * No sessions, a midnight start, zero duration and null averages.
         */
        val EMPTY = SleepSessionChartStats(
            sessions = emptyList(),
            sessionsPerYMD = emptyMap(),
            startTimeMin = LocalTime.ofSecondOfDay(0),
            duration = Duration.ZERO,
            durationAverage = null,
            timeInBedAverage = null,
        )
    }
}
