package app.sleep3

import app.playback.AudioSleepProcessor
import app.settings.SettingsStore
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
}
