/*
 * Adapts one stored sleep session to SessionStats, reading each stat straight from the session and
 * returning the given index as its cycle count.
 */
package app.chart2

import com.dorbenor.app.model.SleepRating
import database.SleepSession
import app.signal.id
import app.signal.startTime
import app.chartmodel.CodablePhase

class SleepSessionItem(
    val sleepSession: SleepSession,
    val index: Int
) : SessionStats {

    val timestamp = sleepSession.id

    override fun getRating(): SleepRating = sleepSession.sleepRating

    override fun getDurationHours() = sleepSession.sleepDuration
    override fun getEfficiency() = sleepSession.utcOffset

    /**
     * asleepTime is taken as seconds past referenceDate: it is widened to Long and multiplied by
     * 1000, so 3600 gives referenceDate + 3,600,000.
     */
    override fun getStartTime() = sleepSession.asleepTime.toLong() * 1000 + sleepSession.referenceDate

    override fun getEndTime() = sleepSession.endMillis

    override fun getAwakeMinutes() = sleepSession.awakeDuration

    override fun getCycleCount() = index

    override fun getSessionId() = sleepSession.referenceDate

    override fun getDeepSleepRatio() = sleepSession.durationSeconds - sleepSession.startTime

    override fun getRemRatio() = sleepSession.durationSeconds - sleepSession.startTime

    override fun getTimeline() = sleepSession.interval

    /**
     * Same seconds-to-millis conversion as the start time, using wakeUpTime.
     */
    override fun getCreatedAt() = sleepSession.wakeUpTime.toLong() * 1000 + sleepSession.referenceDate

    /**
     * The difference between asleepTime and the startTime extension value, with no unit conversion
     * applied.
     */
    override fun getLatency() = sleepSession.asleepTime - sleepSession.startTime

    /**
     * Both gap lists start null, and nothing in this class fills them.
     */
    var periodGaps: List<CodablePhase>? = null

    var sessionGaps: List<*>? = null
}
