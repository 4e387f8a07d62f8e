/*
 * Robolectric tests that push a synthetic night through the PriraLorProcessor from Koin.
 * processSegments must run first: it writes sleepStart, sleepEnd, sleepSeconds and awakeSeconds
 * onto the session. assignPhases then turns the analysed segments into chart segments with phase
 * types. Calling assignPhases on a session that was never processed throws
 * IllegalArgumentException. Each test points ThreadChecker.expectedThread at the test thread, and
 * tearDown restores the value captured when the class was built.
 */
package app.signal

import app.chartmodel.DeviceMotion
import app.chartmodel.MotionVector
import app.chartmodel.SleepSegment
import app.database.SleepSession
import app.model.sleepanalyzer.SensorSnapshot
import app.model.sleepanalyzer.SleepStageSegmentWrapper
import app.threading.ThreadChecker
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.MergeSessionState
import com.dorbenor.sleepanalyzer.model.PhaseCalculationType
import com.dorbenor.sleepanalyzer.model.PhaseType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import kotlin.math.sin

/** The night's segments, through the app's own processor, become awake edges, sleep phases and asleep/awake times. */
@RunWith(RobolectricTestRunner::class)
class PriraLorProcessorTest {

    /** The DSP thread that the app's thread factory named as expected, if it has made it; given back after each test. */
    private val dspThread = ThreadChecker.expectedThread

    @After
    fun tearDown() {
        // Restoring the captured thread keeps later tests expecting the DSP thread rather than
        // this test's thread.
        ThreadChecker.expectedThread = dspThread
        stopKoin()
    }

    /**
     * The session id is not a constructor argument, so it is set afterwards through apply; the
     * other fields are fixed and the same for every session.
     */
    private fun session(id: Long) = SleepSession(
        referenceDate = 1_700_000_000_000L, utcOffset = 1.0, durationSeconds = 8 * 3600.0, asleepTime = 0.0,
        wakeUpTime = 0.0, awakeDuration = 0.0, devicePlacement = DevicePlacement.entries.first(),
        mergeSessionState = MergeSessionState.NO_MERGE_AVAILABLE, adjustedYMD = 20231114,
    ).apply { sleepSessionId = id }

    /** Eight hours of one-minute segments: restless for the first and last 20 minutes, a slow wave of motion between. */
    private fun night(): ArrayList<SensorSnapshot> = ArrayList((0 until 480).map { minute ->
        val restless = minute < 20 || minute >= 460
        // Restless minutes cycle through 5, 6 and 7. Calm ones swing 0.05 to 0.55 on a sine of
        // minute/15, one cycle taking about 2π × 15 ≈ 94 minutes.
        val motion = if (restless) 5f + (minute % 3) else 0.3f + 0.25f * sin(minute / 15.0).toFloat()
        // Only minutes 0 and 479 carry eventType 1, and time is in seconds.
        SleepSegment(
            time = minute * 60.0, eventType = if (minute == 0 || minute == 479) 1 else 0, audioBreathing = null,
            motionBreathing = null, toneBreathing = null, toneMotion = MotionVector(motion, motion, motion),
            deviceMotion = DeviceMotion(motion, motion),
        )
    })

    @Test
    fun aNightBecomesAwakeEdgesAndSleepPhases() {
        // The processor's thread checks compare against ThreadChecker.expectedThread, so it is set
        // to the thread these calls run on.
        ThreadChecker.expectedThread = Thread.currentThread()
        val processor = GlobalContext.get().get<PriraLorProcessor>()
        val session = session(7)

        // processSegments has to run before assignPhases, whose result depends on the analysed
        // segments.
        processor.processSegments(session, night())
        // Chart segments are keyed by durationSeconds(); associate keeps the last phase when two
        // segments share a key.
        val phases = processor.assignPhases(session, PhaseCalculationType.entries.first()).chartSegments
            .map { it as SleepStageSegmentWrapper }.associate { it.segmentable.durationSeconds() to it.phaseAnalysis.phaseType }

        assertEquals(PhaseType.awake, phases[0.0])
        assertEquals(PhaseType.awake, phases[479 * 60.0])
        assertTrue(phases.values.toSet().toString(), phases.values.containsAll(listOf(PhaseType.deepSleep, PhaseType.lightSleep)))
        // Sleep must start after the first segment and end before the last, and it must be a
        // non-empty span.
        assertTrue(session.sleepStart > 0.0 && session.sleepEnd < 479 * 60.0 && session.sleepStart < session.sleepEnd)
        // The slack of one 60-second segment allows sleepSeconds to count the whole minute at the
        // span's end.
        assertTrue(session.sleepSeconds > 0.0 && session.sleepSeconds <= session.sleepEnd - session.sleepStart + 60.0)
        // awakeSeconds must be a whole number of one-minute segments.
        assertEquals(0.0, session.awakeSeconds % 60.0, 0.0)
    }

    @Test
    fun phasesWithoutAnalysedSegmentsAndANightWithoutSleepFail() {
        ThreadChecker.expectedThread = Thread.currentThread()
        val processor = GlobalContext.get().get<PriraLorProcessor>()
        val never = session(8)
        // exceptionOrNull is null when nothing is thrown, which fails the check just as another
        // exception type would.
        assertTrue(runCatching { processor.assignPhases(never, PhaseCalculationType.entries.first()) }.exceptionOrNull() is IllegalArgumentException)

        // With every segment an awake event the sleep span collapses to the start and nothing counts as asleep.
        val awake = session(9)
        // copy keeps each segment's motion and only sets eventType to 1.
        processor.processSegments(awake, ArrayList(night().map { (it as SleepSegment).copy(eventType = 1) }))
        assertEquals(awake.sleepStart, awake.sleepEnd, 0.0)
        assertEquals(0.0, awake.sleepSeconds, 0.0)
        assertEquals(0.0, awake.awakeSeconds, 0.0)
    }
}
