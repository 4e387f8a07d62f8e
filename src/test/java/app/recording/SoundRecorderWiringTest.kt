package app.recording

import app.playback.AudioSleepProcessor
import app.sleep3.NightTimeServiceUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * A night with sound recordings on: the night's audio processor makes its sound recorder through the
 * Function2 that the app's Koin hands it (StartProcessing), with the night's sample rate and start.
 */
@RunWith(RobolectricTestRunner::class)
class SoundRecorderWiringTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theNightsSoundRecorderSavesItsSegmentsUnderTheNightsStart() {
        val useCase = GlobalContext.get().get<NightTimeServiceUseCase>()
        val processor = useCase.audioSleepProcessor as AudioSleepProcessor
        val start = 1_767_225_600_000L
        val recorder = processor.soundRecorderFactory(48000, start)
        val soundProcessor = recorder.soundProcessor
        assertEquals(start, soundProcessor.soundSegmentController.referenceTime)
        // The night's sample rate: 48000 Hz in 4096-sample frames, 11 a second.
        assertEquals(11, soundProcessor.energyHistorySize)
        // The classifier's classes come from the app's classification list.
        assertTrue(soundProcessor.yamnetHandler.classCount > 0)
    }
}
