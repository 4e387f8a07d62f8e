package app.alarm4

import android.os.Looper
import app.core.PremiumSleepAidResolver
import app.settings.SelectedSounds
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import com.dorbenor.app.model.sound.LorsaZoDuration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import kotlin.time.Duration.Companion.minutes

/**
 * The night's audio: a sleep timer of a listed length is stored, any length drives the timer; playing starts the
 * night's players (on the main thread that they require) and stopping ends the sleep aid. */
@RunWith(RobolectricTestRunner::class)
class NightAudioRepoTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theSleepTimerIsStoredWhenListedAndStopEndsTheSleepAid() {
        val koin = GlobalContext.get()
        val repo = koin.get<NightAudioRepo>()
        val settings = koin.get<PremiumSleepAidResolver>().settings

        repo.setLorsaZoDuration(30.minutes)
        assertEquals(LorsaZoDuration.MINS_30, settings.lorsaZoDuration)
        repo.setLorsaZoDuration(20.minutes)
        assertEquals(LorsaZoDuration.MINS_30, settings.lorsaZoDuration)
        assertEquals(20.minutes, repo.isPlayingFlow.value.timer)

        val players = koin.get<SleepAidAudioController>().mediaPlayer
        repo.playSound(runBlocking { koin.get<PremiumItemsUseCase>()() }.lorsaZo.first())
        repo.setLorsaZoPlaying(true)
        assertEquals(true, repo.isPlayingFlow.value.playing)
        val deadline = System.currentTimeMillis() + 5_000L
        while (!players.hasItems() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20L)
        }
        assertEquals(true, players.hasItems())
        repo.stopPlayback(release = false)
        assertEquals(false, repo.isPlayingFlow.value.playing)
    }

    @Test
    fun aSleepAidGoneFromTheCatalogFallsBackToTheDefaultLength() {
        val resolver = GlobalContext.get().get<PremiumSleepAidResolver>()
        // An id that no loaded sleep aid has, as after a catalog change.
        resolver.settings.lorsaZoSound = SelectedSounds.ofIds(-12345)

        assertEquals(resolver.getDefaultDuration().duration.inWholeMilliseconds, runBlocking { resolver.getDurationOrNull() }.millis)
        assertEquals(false, runBlocking { resolver.isSleepAidAvailable() })
    }
}
