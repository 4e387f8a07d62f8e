/*
 * The shadow AudioRecord's source fills every read with the same ramp. The listener puts each
 * AudioState into a blocking queue, and the test waits up to 5 seconds for each of the first two.
 * The first buffer's sampleTime is 0 and the second's is one buffer's sample count, so sampleTime
 * counts the samples read before each buffer.
 */
package app.audio

import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAudioRecord
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The night's audio controller as the app's Koin gives it: started with the sleep tracking config, it
 * records float PCM from the microphone and hands each buffer's samples to its listener, in order.
 */
@RunWith(RobolectricTestRunner::class)
class RecordingSessionTest {

    @After
    fun tearDown() {
        // Clearing the shadow's source keeps this fake microphone out of later tests.
        ShadowAudioRecord.clearSource()
        stopKoin()
    }

    @Test
    fun theMicrophonesSamplesReachTheListener() {
        val config = AudioRecorderConfig.DEFAULT
        // The ramp runs from -0.5 at sample 0 and reaches 0 at sample 256.
        val samples = FloatArray(config.bufferSizeBytes / 4) { it / 512f - 0.5f }
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInDirectBuffer(buffer: ByteBuffer, sizeInBytes: Int, isBlocking: Boolean): Int {
                // duplicate() leaves the recorder's buffer position untouched, and the whole
                // requested size is reported as read.
                buffer.duplicate().order(ByteOrder.nativeOrder()).asFloatBuffer().put(samples)
                return sizeInBytes
            }
        })
        val states = LinkedBlockingQueue<AudioState>()
        val session = GlobalContext.get().get<AudioController>()
        session.setOnStateChanged { states.add(it) }

        session.start(SessionConfig(config, emptyList()))
        // poll returns null after the timeout, and the later reads of first or second would then
        // throw.
        val first = states.poll(5, TimeUnit.SECONDS)
        val second = states.poll(5, TimeUnit.SECONDS)
        session.stop()

        assertArrayEquals(samples, first.buffer.floatChannelData, 0f)
        assertEquals(0L, first.dateInfo.time.sampleTime)
        assertEquals(samples.size.toLong(), second.dateInfo.time.sampleTime)
    }
}
