package com.dorbenor.app.ui.night

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import app.audio2.AudioPlayerPool
import app.settings.SelectedSounds
import app.settings.SleepSoundSource
import app.ui.night.NightScreenViewModel
import com.dorbenor.app.model.sound.LorsaZoSound
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.await
import testing.reviveComposeMainDispatcher
import testing.texts
import java.time.Duration

/** The night screen starts with its view model from the app's Koin, shows the night's first page and moves on to sleep. */
@RunWith(RobolectricTestRunner::class)
class NightScreenActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theNightScreenStartsWithItsViewModel() {
        reviveComposeMainDispatcher()
        val activity = Robolectric.buildActivity(NightScreenActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.viewModel is NightScreenViewModel)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val shown = texts((content.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(shown.toString(), "Good night" in shown)

        // Three seconds on, the view model's first task moves the screen from good night to sleep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val later = texts((content.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(later.toString(), "Sleep well" in later)
    }

    @Test
    fun theChosenSleepAidPlaysWhenTheNightStarts() {
        reviveComposeMainDispatcher()
        val koin = GlobalContext.get()
        val settings = koin.get<SleepSoundSource>()
        settings.lorsaZoSound = SelectedSounds.ofIds(LorsaZoSound.Riverbank.id)
        settings.isLorsaZoEnabled = true
        val players = koin.get<AudioPlayerPool>()

        val activity = Robolectric.buildActivity(NightScreenActivity::class.java).setup().get()
        await { players.hasItems() }
        val state = activity.viewModel.audioRepo.isPlayingFlow.value
        assertEquals(LorsaZoSound.Riverbank.id, state.sound.id)
        assertTrue(state.playing)
    }
}
