/*
 * tone() builds a queue item of native-order float buffers, mono at 48000 Hz, with 2048 frames.
 * The first test starts the player through setListener and waits for it to run, then checks volume
 * and stop. The second test races setVolume and stop on the test thread against a thread that
 * keeps adding and removing key 8 in tracks. It passes when neither side throws and key 7 keeps
 * its volume.
 */
package app.audio

import android.app.Application
import com.caltevex.audio.model.Channels
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.Job
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AndroidTonePlayerTest {

    private fun tone(): QueueItem {
        // Each float takes 4 bytes, so 2048 floats need 8192 bytes.
        fun floats(count: Int) = ByteBuffer.allocate(count * 4).order(ByteOrder.nativeOrder())
        val config = AudioConfig(48_000, 18_188f, Channels.Mono, 2048, 2048)
        return QueueItem(AudioData(18_188f, floats(2048), floats(2048), floats(0), config), null, 0)
    }

    /**
     * This polls every 10 ms for at most 5 seconds and returns without failing. The assertion
     * after it reports any timeout.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(10)
    }

    @Test
    fun playsTheToneUntilStopped() {
        val player = AndroidTonePlayer(RuntimeEnvironment.getApplication())

        player.setListener(tone())
        waitUntil { player.isRunning() }
        assertTrue(player.isRunning())

        player.setVolume(0.25f, 0.5f, -1)
        assertEquals(0.25f to 0.5f, player.measure(0))

        player.stop()
        waitUntil { !player.isRunning() }
        assertFalse(player.isRunning())
    }

    @Test
    fun volumeAndStopWhileTracksStartAndEndOnThePlaybackThread() {
        val player = AndroidTonePlayer(RuntimeEnvironment.getApplication())
        val item = tone()
        val track = TonePlaybackJob(player, Job(), player.createAudioTrack(item), item)
        (0 until 8).forEach { player.tracks[it] = track }
        // As on the playback thread: a track is put in when it starts and removed when its job ends.
        val playback = thread {
            while (!Thread.currentThread().isInterrupted) {
                player.tracks[8] = track
                player.tracks.remove(8)
            }
        }
        try {
            repeat(20_000) {
                player.setVolume(0.5f, 0.5f, -1)
                player.stop()
            }
        } finally {
            playback.interrupt()
            playback.join()
        }
        // The 0.5 volume from the last setVolume still reads back from key 7 after the final stop.
        assertEquals(0.5f to 0.5f, player.measure(7))
    }
}
