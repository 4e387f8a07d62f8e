/*
 * Drives the pool and the media player controller from the global Koin context. One test plays a
 * sound, fades it to zero, fades it back to the volumes captured beforehand, then stops and checks
 * the pool is empty. The other checks that releasing the controller's players cancels the jobs
 * behind a playing player's time tracking and volume fading.
 */
package app.audio2

import app.alarm4.PremiumItemsUseCase
import app.main.screen.PresetSounds
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The app's player pool plays a catalogue sound's layers, fades them out to silence and back in, and frees its players on stop. */
@RunWith(RobolectricTestRunner::class)
class AudioPlayerPoolTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aSoundPlaysFadesOutAndInAndStops() = runBlocking {
        val koin = GlobalContext.get()
        val pool = koin.get<AudioPlayerPool>()
        val sound = koin.get<PremiumItemsUseCase>()().lorsaZo.first()

        pool.playSound(sound)
        assertTrue(pool.hasItems())
        assertTrue(pool.getVolumes().toString(), pool.getVolumes().any { it > 0f })

        // These volumes are kept from before the fade so fadeIn can take them as targets and the
        // restored list can be compared exactly.
        val volumes = pool.getVolumes()
        pool.fadeOut(110L)
        assertTrue(pool.getVolumes().toString(), pool.getVolumes().all { it == 0f })
        pool.fadeIn(110L, volumes)
        assertEquals(volumes, pool.getVolumes())
        pool.stop()
        assertEquals(false, pool.hasItems())
    }

    @Test
    fun releasingThePlayersEndsAPlayingSoundsTrackingLoop() {
        val controller = GlobalContext.get().get<MediaPlayerController>()
        controller.play(PresetSounds.presetSounds.first())
        val player = controller.pool.first()
        assertTrue(player.state.isActive())

        controller.releaseAll()
        // Each context must hold a Job or the !! throws; releaseAll has to cancel both.
        assertTrue(player.timeTrackingContext[Job]!!.isCancelled)
        assertTrue(player.fadeVolumeContext[Job]!!.isCancelled)
    }
}
