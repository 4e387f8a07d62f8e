package app.sleep3

import analytics2.SleepStatsLogger
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import app.alarm3.AlarmSnoozeWindow
import app.alarm4.NightAudioRepo
import app.alarm4.PremiumItemsUseCase
import app.alarm4.SleepAidAudioController
import app.chartmodel.DeviceMotion
import app.chartmodel.SleepSegment
import app.playback.AudioSleepProcessor
import app.settings.SettingsStore
import app.threading.ThreadChecker
import com.dorbenor.app.model.AlarmType
import com.dorbenor.app.model.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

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

    /** A night stopped at once is too short: it is discarded with its session row, the warning is set and the screen hears DestroyedState(tooShort). */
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
        assertNull(runBlocking { GlobalContext.get().get<AppDatabase>().sleepSessionDao().getSession(useCase.currentSleepSessionId) })
    }

    /** A night started on a 9% unplugged battery pauses the playing sleep aid: its players stop, read and stopped on the main thread only. */
    @Test
    fun aLowBatteryPausesThePlayingSleepAid() {
        val koin = GlobalContext.get()
        val repo = koin.get<NightAudioRepo>()
        val players = koin.get<SleepAidAudioController>().mediaPlayer
        repo.playSound(runBlocking { koin.get<PremiumItemsUseCase>()() }.lorsaZo.first())
        repo.setLorsaZoPlaying(true)
        fun idleUntil(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000L
            while (!done() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20L)
            }
        }
        idleUntil { players.isAnyPlaying() }
        @Suppress("DEPRECATION")
        RuntimeEnvironment.getApplication().sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 9).putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, 0))

        koin.get<NightTimeServiceUseCase>().start()
        idleUntil { !players.isAnyPlaying() }

        assertFalse(repo.isPlayingFlow.value.playing)
        assertFalse(players.isAnyPlaying())
        // The night's stats, which sample the players too, still run: nothing touched the players off the main thread.
        assertTrue(koin.get<SleepStatsLogger>().sessionJob!!.isActive)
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
        // As in a night, each segment is stored before the next one is reported.
        fun report(vararg segments: SleepSegment) = segments.forEach { segment ->
            runBlocking(ThreadChecker.singleThreadDispatcher) { listener(segment) }
            val deadline = System.currentTimeMillis() + 10_000L
            while (useCase.sleepSegments.lastOrNull() != segment && System.currentTimeMillis() < deadline) Thread.sleep(5L)
        }

        report(*Array(39) { segment(it, 1f - it * 0.01f) }, segment(39, 9f))
        assertFalse(useCase.alarmHandler.alarmFiring)
        report(segment(40, 0.5f))
        val deadline = System.currentTimeMillis() + 10_000L
        while (!useCase.alarmHandler.alarmFiring && System.currentTimeMillis() < deadline) Thread.sleep(20L)
        assertTrue(useCase.alarmHandler.alarmFiring)
        useCase.stopAndDestroy()
    }

    /** A segment save that fails (no recording open yet) doesn't end the night's saves: the next four segments are stored. */
    @Test
    fun aFailedSegmentSaveDoesNotStopTheNextSave() = runBlocking {
        val useCase = GlobalContext.get().get<NightTimeServiceUseCase>()
        fun segment(index: Int) = SleepSegment(index * 30.0, 0, 0, null, null, null, null, null, DeviceMotion(0.5f, 0.5f))
        repeat(3) { useCase.addSleepSegment(segment(it)) }
        assertTrue(runCatching { useCase.addSleepSegment(segment(3)) }.isFailure)
        useCase.initNewRecording()
        for (i in 4 until 8) useCase.addSleepSegment(segment(i))
        val recording = GlobalContext.get().get<AppDatabase>().recordingDao().getRecordingsForSession(useCase.currentSleepSessionId).last()
        assertEquals(7 * 30.0, recording.endTime, 0.0)
    }
}
