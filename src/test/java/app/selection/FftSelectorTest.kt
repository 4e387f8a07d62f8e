/*
 * Feeds two frames of a 1500 Hz sine through the audio processor taken from Koin and reads back
 * the sound recorder's energy bins. All setup and feeding run inside one runBlocking on
 * ThreadChecker's single-thread dispatcher. That setup creates the recorder, then builds the
 * pipeline from the config, then calls processFrame per frame. The bins are copied before leaving
 * that thread and then checked for their peak.
 */
package app.selection

import app.playback.AudioSleepProcessor
import app.playback.SleepTrackingConfig
import app.sleep3.NightTimeServiceUseCase
import app.threading.ThreadChecker
import audio.AudioPcmBuffer
import audio.AudioTime
import audio2.BufferPayload
import audio2.DateInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import kotlin.math.PI
import kotlin.math.sin
import kotlin.time.Duration

/**
 * The sound pipeline's spectrum as the night's audio processor from the app's Koin computes it with
 * the FFT and vector kernels that FftSelector and DspDispatcher pick: a pure 1500 Hz tone puts its
 * energy into bin 32 of the 1024-point spectrum at 48 kHz.
 */
@RunWith(RobolectricTestRunner::class)
class FftSelectorTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aPureTonesEnergyLandsInItsBin() {
        val processor = GlobalContext.get().get<NightTimeServiceUseCase>().audioSleepProcessor as AudioSleepProcessor
        val start = 1_767_225_600_000L
        val config = SleepTrackingConfig(start, 48000, null, isToneEnabled = true,
            isSoundRecordingsEnabled = true, soundRecordingsStartDelay = Duration.ZERO)
        // Frame length comes from the config's profile, so the test follows whatever size the
        // pipeline expects.
        val frameSize = config.profile.frameSize
        val energy = runBlocking(ThreadChecker.singleThreadDispatcher) {
            processor.soundRecorder = processor.soundRecorderFactory(48000, start)
            val pipeline = processor.createDspPipeline(config)
            for (frame in 0L until 2L) {
                // The sample index runs on across frames (frame * frameSize + i), so the sine
                // continues without a phase jump at the frame boundary; its amplitude is 0.1.
                val samples = FloatArray(frameSize) { i -> 0.1f * sin(2 * PI * 1500.0 * (frame * frameSize + i) / 48000).toFloat() }
                // Frame start in milliseconds uses Long division, which truncates: with a
                // frameSize of 1024, frame 1 starts 1024 * 1000 / 48000 = 21 ms after start.
                val time = DateInfo(start + frame * frameSize * 1000 / 48000, AudioTime(frame * frameSize, 48000.0, frameSize))
                processor.processFrame(pipeline, config, BufferPayload(AudioPcmBuffer(samples), time))
            }
            // copyOf snapshots the bins while still on the dispatcher's thread.
            processor.soundRecorder!!.inferenceBuffer.energyBins.copyOf()
        }
        val peak = energy.indices.maxByOrNull { energy[it] }
        // Bin width is 48000 / 1024 = 46.875 Hz, and 1500 / 46.875 = 32.
        assertEquals(32, peak)
        // Bin 64 is 3000 Hz, twice the tone. Requiring bin 32 to exceed it a thousandfold bounds
        // the leakage, and the message prints both values on failure.
        assertTrue("${energy[32]} vs ${energy[64]}", energy[32] > 1000 * energy[64])
    }
}
