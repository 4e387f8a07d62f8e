package app.chart2

import com.dorbenor.app.model.SleepRating
import database.SleepSession

/**
 * Adapts one SleepSession to SessionStats, reporting index as the cycle count.
 */
class SleepSessionItem(
    val sleepSession: SleepSession,
    val index: Int
) : SessionStats {

    val timestamp = sleepSession.id

    override fun getRating(): SleepRating = sleepSession.rating

    override fun getDurationHours() = sleepSession.sleepOffsetSeconds.toDouble()
    override fun getEfficiency() = sleepSession.efficiency

    /**
     * Widened to Long before multiplying to avoid Int overflow. For example, 1800 s with reference
     * 1,000,000 ms gives 2,800,000 ms.
     */
    override fun getStartTime() = sleepSession.sleepOffsetSeconds.toLong() * 1000 + sleepSession.referenceMillis

    override fun getEndTime() = sleepSession.endMillis()

    override fun getAwakeMinutes() = sleepSession.awakeMinutes

    override fun getCycleCount() = index

    override fun getSessionId() = sleepSession.referenceMillis

    override fun getDeepSleepRatio() = sleepSession.deepSleepRatio

    override fun getRemRatio() = sleepSession.deepSleepRatio

    override fun getTimeline() = sleepSession.adjustedDate

    /**
     * Same seconds-to-millis conversion as the start time, using wakeOffsetSeconds.
     */
    override fun getCreatedAt() = sleepSession.wakeOffsetSeconds.toLong() * 1000 + sleepSession.referenceMillis

    override fun getLatency() = sleepSession.latency

    /**
     * Null until assigned from outside.
     */
    var periodGaps: List<*>? = null

    var sessionGaps: List<*>? = null
}
