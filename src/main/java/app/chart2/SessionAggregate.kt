/*
 * Combines several sleep sessions into one SessionStats. Each session is wrapped once in a
 * SleepSessionItem at construction, and each getter then reduces the per-item values, taking
 * medians of the measures and passing times and ids to averageDurationSeconds. The session list is
 * read only in init, so the items reflect the list as it was at that point.
 */
package app.chart2

import com.dorbenor.app.model.SleepRating
import database.SleepSession
import helpers.averageDurationSeconds
import app.util4.median
import time.Clock2 as AppClock

class SessionAggregate(
    val sessions: List<SleepSession>
): SessionStats {

    val sessionItems = ArrayList<SleepSessionItem>()

    init {
        sessions.forEach {
            // Every item gets index 1, so each wrapped item reports a cycle count of 1.
            sessionItems.add(SleepSessionItem(it, 1))
        }
    }

    override fun getRating() = SleepRating.NOT_SET

    override fun getDurationHours() = sessionItems.map { it.getDurationHours() }.median()

    override fun getEfficiency() = sessionItems.map { it.getEfficiency() }.median()

    override fun getStartTime() =
        averageDurationSeconds(sessionItems) { it.getStartTime() }

    override fun getEndTime() =
        averageDurationSeconds(sessionItems) { it.getEndTime() }

    override fun getAwakeMinutes() = sessionItems.map { it.getAwakeMinutes() }.median()

    override fun getLatency() = sessionItems.map { it.getLatency() }.median()

    override fun getCycleCount() = 1

    override fun getSessionId() =
        averageDurationSeconds(sessionItems) { it.getSessionId() }

    override fun getDeepSleepRatio() = sessionItems.map { it.getDeepSleepRatio() }.median()

    override fun getRemRatio() = sessionItems.map { it.getRemRatio() }.median()

    /**
     * With no sessions the date falls back to today, and getTotalDays then uses that date.
     */
    override fun getTimeline() = sessionItems.firstOrNull()?.getTimeline() ?: AppClock.instance.today()

    /** The days of the month that hold a session. */
    override fun getFilledDays() = sessionItems.map { it.getTimeline() }.distinct().size.toDouble()

    /** The days of the month of the first session. */
    override fun getTotalDays() = getTimeline().lengthOfMonth().toDouble()

    override fun getCreatedAt() =
        averageDurationSeconds(sessionItems) { it.getCreatedAt() }
}
