/*
 * Runs about 31 seconds of a synthetic tone through the app's audio processor with sound
 * recordings on. It first gives the processor a sound recorder from its own factory. Afterwards it
 * checks the recorder's classifier and segment controller. The classifier must have produced
 * classifications, all with zero confidence. Exactly one segment must be pending, and every one of
 * its interests must carry index -1.
 */
package app.recording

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
 * A night with sound recordings on, as startProcessing sets it up from the app's Koin: the sound
 * classifier loads its model from the app's assets and scores the night's sound on the way, and the
 * half minute's audio segment records no sound category, as the model stand-in detects nothing.
 */
@RunWith(RobolectricTestRunner::class)
class SoundClassificationWiringTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theNightsSoundIsClassifiedAndItsSegmentRecordsNoCategory() {
        val useCase = GlobalContext.get().get<NightTimeServiceUseCase>()
        val processor = useCase.audioSleepProcessor as AudioSleepProcessor
        // Start of the night in epoch milliseconds. Each payload's date counts forward from it.
        val start = 1_767_225_600_000L
        val config = SleepTrackingConfig(start, 48000, null, isToneEnabled = true,
            isSoundRecordingsEnabled = true, soundRecordingsStartDelay = Duration.ZERO)
        val frameSize = config.profile.frameSize
        // All processing runs on the processor's single-thread dispatcher.
        runBlocking(ThreadChecker.singleThreadDispatcher) {
            // The recorder is made before the pipeline and set on the processor, so processFrame
            // has it to feed and it can be read back after the loop.
            processor.soundRecorder = processor.soundRecorderFactory(48000, start)
            val pipeline = processor.createDspPipeline(config)
            processor.orientationTracking = true
            var frame = 0L
            // Feeds whole frames until 31 seconds of 48000 Hz audio, 1,488,000 samples, are
            // reached. The last frame begins below that mark and may run past it.
            while (frame * frameSize < 31L * 48000) {
                // Each sample's phase uses its absolute index, so the sine runs on unbroken across
                // frame boundaries.
                val samples = FloatArray(frameSize) { i ->
                    0.1f * sin(2 * PI * 18188.0 * (frame * frameSize + i) / 48000).toFloat()
                }
                // Integer milliseconds from the frame's first sample. With 4096-sample frames,
                // frame 2 starts at sample 8192 and gets 8192000 / 48000 = 170 ms after the start.
                val date = start + frame * frameSize * 1000 / 48000
                val payload = BufferPayload(AudioPcmBuffer(samples), DateInfo(date, AudioTime(frame * frameSize, 48000.0, frameSize)))
                processor.processFrame(pipeline, config, payload)
                frame++
            }
        }
        val soundProcessor = processor.soundRecorder!!.soundProcessor
        val classified = soundProcessor.yamnetHandler.classifications
        assertTrue(classified.isNotEmpty())
        // Every classification has zero confidence, so no sound category is detected anywhere in
        // the night.
        assertTrue(classified.all { it.maxConf == 0f })
        val segment = soundProcessor.soundSegmentController.pendingSegments.single()
        assertTrue(segment.classificationInterests.isNotEmpty())
        // Index -1 marks an interest with no class, so the segment records no category.
        assertTrue(segment.classificationInterests.all { it.index == -1 })
    }
}
