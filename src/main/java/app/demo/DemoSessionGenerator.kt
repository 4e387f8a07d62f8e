package app.demo

import requests.DataRequest
import app.chart.ChartUtils
import app.database.SleepNote
import app.database.SleepSession
import app.resources.ResourceProvider
import app.util4.toDateKey
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.MergeSessionState
import com.dorbenor.app.model.SleepRating
import kotlin.random.Random
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

/**
 * Makes the demo nights that a user without sessions of their own sees: one night a day for the
 * last [DEMO_NIGHTS] days, with bedtime, length and rating drawn from the sleep ranges, and the
 * default sleep notes.
 */
class DemoSessionGenerator(private val resources: ResourceProvider) {

    // The demo database starts empty, so the nights take ids 1 to DEMO_NIGHTS, which their chart data refers to.
    fun getSessions(): List<SleepSession> =
        generateSessions(DEMO_NIGHTS, System.currentTimeMillis(), DemoSleepRanges.INSTANCE, DEMO_SEED).onEachIndexed { i, s -> s.sleepSessionId = i + 1L }

    fun getNotes(): List<SleepNote> = ChartUtils.defaultRenleFen(resources)

    /** The nights of the last [populate]. */
    @get:JvmName("getPopulatedSessions")
    var sessions: List<SleepSession> = emptyList()
        private set

    /** Generates the nights that [request] asks for into [sessions]. */
    fun populate(request: DataRequest) {
        sessions = generateSessions(request.sessionCount, System.currentTimeMillis(), DemoSleepRanges.INSTANCE, request.seed)
    }

    /**
     * [count] nights ending before [nowMillis], oldest first; bedtime (seconds after midnight)
     * and rating come from [ranges], the night's length from SleepRangesBase.sleepDurationRange.
     */
    fun generateSessions(count: Int, nowMillis: Long, ranges: SleepRangeProvider, seed: Int): List<SleepSession> {
        val random = Random(seed)
        val today = Instant.ofEpochMilli(nowMillis).atZone(ZoneId.systemDefault()).toLocalDate()
        return (count downTo 1).map { daysBack ->
            val night = today.minusDays(daysBack.toLong())
            val bedtimeSeconds = random.nextInt(ranges.bedtimeRange.first, ranges.bedtimeRange.last)
            val startMillis = night.atStartOfDay().plusSeconds(bedtimeSeconds.toLong())
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            val duration = random.nextInt(SleepRangesBase.sleepDurationRange.first, SleepRangesBase.sleepDurationRange.last).toDouble()
            val asleep = random.nextInt(300, 1800).toDouble()
            val wakeUp = random.nextInt(0, 600).toDouble()
            val awake = asleep + wakeUp + random.nextInt(0, 1800)
            SleepSession(
                referenceDate = startMillis,
                utcOffset = ZoneId.systemDefault().rules.getOffset(Instant.ofEpochMilli(startMillis)).totalSeconds / 3600.0,
                durationSeconds = duration,
                asleepTime = asleep,
                wakeUpTime = duration - wakeUp,
                awakeDuration = awake,
                sleepDuration = duration - awake,
                sleepRating = SleepRating.fromValue(random.nextInt(ranges.ratingRange.first, ranges.ratingRange.last)),
                devicePlacement = DevicePlacement.MATTRESS,
                mergeSessionState = MergeSessionState.NO_MERGE_AVAILABLE,
                adjustedYMD = night.toDateKey(),
                isDemoData = true,
            )
        }
    }

    private companion object {
        const val DEMO_NIGHTS = 28
        const val DEMO_SEED = 1
    }
}
