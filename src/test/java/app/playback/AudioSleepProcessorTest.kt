package app.playback

import app.sleep3.NightTimeServiceUseCase
import app.threading.ThreadChecker
import audio.AudioPcmBuffer
import audio.AudioTime
import audio2.BufferPayload
import audio2.DateInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import kotlin.math.PI
import kotlin.math.sin
import kotlin.time.Duration

/**
 * The night's audio processor as NightTimeService's use case gets it from the app's Koin: fed the
 * microphone's payloads with the tone in them, it reports one sleep segment at the first half
 * minute that lies more than 15 seconds into the session.
 */
@RunWith(RobolectricTestRunner::class)
class AudioSleepProcessorTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun payloadsOfHalfAMinuteGiveOneSleepSegment() {
        val useCase = GlobalContext.get().get<NightTimeServiceUseCase>()
        val processor = useCase.audioSleepProcessor as AudioSleepProcessor
        // 2026-01-01 00:00:00 UTC: a whole minute, so the report falls 30 seconds in.
        val start = 1_767_225_600_000L
        val config = SleepTrackingConfig(start, 48000, null, isToneEnabled = true,
            isSoundRecordingsEnabled = false, soundRecordingsStartDelay = Duration.ZERO)
        val frameSize = config.profile.frameSize
        runBlocking(ThreadChecker.singleThreadDispatcher) {
            val pipeline = processor.createDspPipeline(config)
            processor.orientationTracking = true
            var frame = 0L
            while (frame * frameSize < 31L * 48000) {
                val samples = FloatArray(frameSize) { i ->
                    0.1f * sin(2 * PI * 18188.0 * (frame * frameSize + i) / 48000).toFloat()
                }
                val date = start + frame * frameSize * 1000 / 48000
                val payload = BufferPayload(AudioPcmBuffer(samples), DateInfo(date, AudioTime(frame * frameSize, 48000.0, frameSize)))
                processor.processFrame(pipeline, config, payload)
                frame++
            }
        }
        assertEquals(1, processor.segments.size)
        assertEquals(30.0, processor.segments[0].time, 0.05)
    }
}
