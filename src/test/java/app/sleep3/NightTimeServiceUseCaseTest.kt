package app.sleep3

import app.alarm3.AlarmSnoozeWindow
import app.chartmodel.DeviceMotion
import app.chartmodel.SleepSegment
import app.playback.AudioSleepProcessor
import app.settings.SettingsStore
import app.threading.ThreadChecker
import com.dorbenor.app.model.AlarmType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * NightTimeService's use case from the app's Koin: starting it opens the night's recording and
 * starts the audio processor, whose night begins with an awake segment and tracks orientation.
 */
@RunWith(RobolectricTestRunner::class)
class NightTimeServiceUseCaseTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun startBeginsTheNightsAudioProcessing() {
        val useCase = GlobalContext.get().get<NightTimeServiceUseCase>()
        val processor = useCase.audioSleepProcessor as AudioSleepProcessor
        useCase.start()
        val deadline = System.currentTimeMillis() + 10_000L
        while (!(processor.isStarted && processor.orientationTracking) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20L)
        }
        assertTrue(processor.isStarted)
        assertTrue(processor.orientationTracking)
        assertEquals(1, processor.segments.first().eventType)
        assertTrue(useCase.referenceStartTime > 0L)
    }

    /** A night stopped at once is too short: it is discarded, the warning is set and the screen hears DestroyedState(tooShort). */
    @Test
    fun stoppingATooShortNightWarnsAndPublishesTheEnd() {
        val useCase = GlobalContext.get().get<NightTimeServiceUseCase>()
        val processor = useCase.audioSleepProcessor as AudioSleepProcessor
        useCase.start()
        var deadline = System.currentTimeMillis() + 10_000L
        while (!processor.orientationTracking && System.currentTimeMillis() < deadline) {
            Thread.sleep(20L)
        }
        useCase.stopAndDestroy()
        deadline = System.currentTimeMillis() + 10_000L
        while (useCase.state != NightTimeServiceUseCase.State.Destroyed && System.currentTimeMillis() < deadline) {
            Thread.sleep(20L)
        }
        assertEquals(DestroyedState(true), useCase.nightTimeServiceManager.state.value)
        assertTrue((useCase.recordingTooShort.settings as SettingsStore).showSleepSessionTooShortWarning)
        assertFalse(processor.orientationTracking)
    }

    /** In the smart alarm's window, the alarm sounds once the night's latest segment shows the sleeper moving, not before. */
    @Test
    fun smartAlarmSoundsWhenTheSleeperMovesInItsWindow() {
        val useCase = GlobalContext.get().get<NightTimeServiceUseCase>()
        val settings = useCase.settings as SettingsStore
        settings.alarmType = AlarmType.SMART_ALARM
        settings.alarmSnoozeWindow = AlarmSnoozeWindow(System.currentTimeMillis() + 60_000L, 10)
        useCase.start()
        val listener = useCase.audioSleepProcessor.resultListener!!
        fun segment(index: Int, motion: Float) = SleepSegment(index * 30.0, 0, 0, null, null, null, null, null, DeviceMotion(motion, motion))
        fun report(vararg segments: SleepSegment) {
            runBlocking(ThreadChecker.singleThreadDispatcher) { segments.forEach { listener(it) } }
            val deadline = System.currentTimeMillis() + 10_000L
            while (useCase.sleepSegments.lastOrNull() != segments.last() && System.currentTimeMillis() < deadline) Thread.sleep(20L)
        }

        report(*Array(39) { segment(it, 1f - it * 0.01f) }, segment(39, 9f))
        assertFalse(useCase.alarmHandler.alarmFiring)
        report(segment(40, 0.5f))
        val deadline = System.currentTimeMillis() + 10_000L
        while (!useCase.alarmHandler.alarmFiring && System.currentTimeMillis() < deadline) Thread.sleep(20L)
        assertTrue(useCase.alarmHandler.alarmFiring)
        useCase.stopAndDestroy()
    }
}
