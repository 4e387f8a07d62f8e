package app.sleep3

import app.chartmodel.DeviceMotion
import app.chartmodel.MotionVector
import app.chartmodel.SleepSegment
import app.database.Recording
import app.model.Point
import app.threading.ThreadChecker
import charts.serial.Curve
import com.dorbenor.app.model.DevicePlacement
import com.dorbenor.app.model.SourceType
import com.dorbenor.app.model.database.AppDatabase
import com.dorbenor.charts.CurveFitter
import com.dorbenor.charts.PointsItem
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testing.night

/**
 * A tracked night's end through the app's SleepSessionProcessor: the session is rebuilt from its recording, with the
 * stage processing on the DspThread that PriraLorProcessor checks, keeps its sleep, and its chart is stored.
 */
@RunWith(RobolectricTestRunner::class)
class SleepSessionProcessorTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aNightsRecordingBecomesTheSessionAndItsChart() = runBlocking {
        // The DspThread is the thread ThreadChecker expects, as NamedThreadFactory records it (a test before may have reset it).
        withContext(ThreadChecker.singleThreadDispatcher) { ThreadChecker.expectedThread = Thread.currentThread() }
        val koin = GlobalContext.get()
        val processor = koin.get<SleepSessionProcessor>()
        val referenceDate = System.currentTimeMillis() - 9 * 3600_000L
        val session = processor.sleepSessionRepository.setReferenceDate(referenceDate)
        // Four hours of the service's half-minute segments (an awake event first): restless at the start, the end and two
        // minutes every 45, a small ripple of motion between.
        val segments = (0 until 480).map { i ->
            val motion = if (i < 20 || i > 468 || i % 90 < 4) 5f else 0.2f + (i % 11) * 0.04f
            SleepSegment(time = i * 30.0, eventType = if (i == 0) 1 else 0, audioBreathing = null,
                motionBreathing = null, toneBreathing = null, toneMotion = MotionVector(motion, motion, motion),
                deviceMotion = DeviceMotion(motion, motion))
        }
        koin.get<AppDatabase>().recordingDao().insert(Recording(session.sleepSessionId, referenceDate, 0.0, 480 * 30.0,
            DevicePlacement.entries.first(), "phone", SourceType.entries.first(), 1,
            Recording.encodeSegments(segments, processor.jsonBridge, processor.dataEncryptor), 0))

        val rebuilt = processor.recalculateSession(referenceDate).session

        assertEquals(480 * 30.0, rebuilt.durationSeconds, 0.0)
        // Most of the night is sleep, not one awake stretch.
        assertTrue(rebuilt.sleepDuration.toString(), rebuilt.sleepDuration > 3 * 3600.0)
        val chart = processor.chartDataRepository.getChartData(session.sleepSessionId)
        assertNotNull(chart)
        // Without breathing data the phases follow motion through the night's cycles: no one phase holds half the night.
        val starts = Regex("\"p\":([0-9.E-]+)").findAll(chart!!.phaseData).map { it.groupValues[1].toFloat() }.toList() + 1f
        assertTrue(chart.phaseData, starts.zipWithNext { a, b -> b - a }.max() < 0.5f)
    }

    /** The Track screen processes the night in view on each load: a night two days after the one before stays apart. */
    @Test
    fun nightsFurtherApartThanTheMergeGapAreNotMerged() = runBlocking {
        val processor = GlobalContext.get().get<SleepSessionProcessor>()
        val dao = processor.sleepSessionRepository.sessionDao()
        val first = night().apply { durationSeconds = 8 * 3600.0 }
        dao.insert(first)
        val second = night(first.referenceDate + 2 * 86_400_000L).apply { durationSeconds = 6.5 * 3600 }
        second.sleepSessionId = dao.insert(second)

        assertNull(processor.processSession(second, true))
        assertEquals(2, dao.getRecentFilteredSessions(false).size)
    }

    /** A restless run that no split fits within the limits still becomes one curve to its last point, not a gap in the chart. */
    @Test
    fun aRunThatNoSplitFitsStillBecomesACurve() {
        val points = (0 until 120).map { Point(it / 119f, if (it % 2 == 0) 0.2f else 0.8f) }

        val items = GlobalContext.get().get<CurveFitter>().toTimelineItems(arrayListOf(PointsItem(points)))

        assertEquals(points.last(), (items.single() as Curve).item.end)
    }
}
