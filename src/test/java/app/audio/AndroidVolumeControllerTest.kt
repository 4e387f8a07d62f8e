/*
 * setLevel converts a percentage to the nearest music-stream index, and getFlow reads the index
 * back as a rounded percentage. With a maximum of 15, a level of 50 gives round(7.5) = 8, which
 * reads back as round(53.33) = 53. A level of 100 gives the maximum, and quantize reads 0 after
 * setLevel(0).
 */
package app.audio

import android.content.Context
import android.media.AudioManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's volume control sets the music stream to a percentage of its range, rounded, and reads it back as one. */
@RunWith(RobolectricTestRunner::class)
class AndroidVolumeControllerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aPercentageBecomesTheNearestStreamIndexAndReadsBack() = runBlocking {
        val audio = RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val meter = GlobalContext.get().get<LevelMeter>()

        meter.setLevel(50)
        assertEquals(Math.round(max / 2.0).toInt(), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(Math.round(Math.round(max / 2.0) * 100f / max), meter.getFlow().first())
        meter.setLevel(100)
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        meter.setLevel(0)
        // quantize reports the given stream's current level, which is 0 after setLevel(0).
        assertEquals(0, meter.quantize(AudioManager.STREAM_MUSIC))
    }
}
