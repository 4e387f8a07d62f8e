/*
 * Opens MainActivity's Track tab under Robolectric and checks the Track screen's wiring. One test
 * checks that the Koin-provided view model loads the empty log and selects its latest session. The
 * other test seeds the recordings player with a clip and checks that the player is cleared once
 * the Track screen announces the night in view. Both poll with a ten-second deadline and assert
 * after the loop, so a timeout shows up as a failed assertion.
 */
package com.dorbenor.app.ui.track

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.database.SoundRecording
import app.recording2.PlayerController
import app.track.TrackScreenState
import app.track.TrackViewModel
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import com.caltevex.soundrecordings.SoundClassificationCategory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.reviveComposeMainDispatcher

/** MainActivity's Track tab shows TrackFragment, whose view model comes from the app's Koin and loads the log. */
@RunWith(RobolectricTestRunner::class)
class TrackFragmentTest {

    @After
    fun tearDown() {
        // Stops the app's Koin so the next test's application can start it again without a clash.
        stopKoin()
    }

    @Test
    fun theTrackTabShowsTheTrackScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets the activity's startup work on the main looper settle before the nav host is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.navigation_track)
        shadowOf(Looper.getMainLooper()).idle()

        val track = host.childFragmentManager.primaryNavigationFragment as TrackFragment
        // Confirms the fragment got its view model from the app's Koin graph.
        assertTrue(track.viewModel is TrackViewModel)
        assertNotNull(track.view)
        // The first load reads the log off the main thread and publishes the loaded state, which
        // opens on the latest session (none while the log is empty).
        val deadline = System.currentTimeMillis() + 10_000
        // The load runs off the main thread, so this loop only sleeps and rechecks; it stops early
        // once the loaded state appears.
        while (track.viewModel.getUiState() !is TrackScreenState && System.currentTimeMillis() < deadline) Thread.sleep(50)
        val state = track.viewModel.getUiState() as TrackScreenState
        // With an empty log both sides are null, so this holds while nothing is selected; with
        // sessions it requires the newest one.
        assertEquals(state.getScreenStats().sessions.lastOrNull(), state.getSelectedSession())
    }

    @Test
    fun theNightInViewChangingLetsTheRecordingsPlayerGoOfItsClip() {
        reviveComposeMainDispatcher()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val player = GlobalContext.get().get<PlayerController>()
        // A clip is set before the Track screen exists, so only the screen's own reaction to the
        // night in view can clear it.
        player.state.value = SoundRecording(1L, "clip.m4a", 0L, "", null) to SoundClassificationCategory.SNORING
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.navigation_track)
        shadowOf(Looper.getMainLooper()).idle()
        val track = host.childFragmentManager.primaryNavigationFragment as TrackFragment
        // The Track tab draws through TrackFragmentLambda; the night in view is announced once the log is loaded.
        val deadline = System.currentTimeMillis() + 10_000
        // Unlike the first test, this loop idles the main looper on each pass, because the
        // clearing is reached through posted main-thread work.
        while (player.state.value != null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(track.view != null)
        assertNull(player.state.value)
    }
}
