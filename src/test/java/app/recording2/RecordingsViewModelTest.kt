/*
 * Drives a RecordingsViewModel that Koin builds for the session stored by storeNightWithClip, and
 * pumps the main looper until its UI state fills in. The steps must run in order. The category
 * tabs and the play button appear once the clip is observed. Then onShowPlayerClick puts the
 * clip's id into the state's player ids and into PlayerController, and the play button hides.
 */
package app.recording2

import android.os.Looper
import app.charts.SoundRecordingRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The recordings of a session from the app's Koin: its clips in the database make the category tabs; play loads the first clip into the player. */
@RunWith(RobolectricTestRunner::class)
class RecordingsViewModelTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Idles the looper and checks up to 100 times with 20 ms sleeps, so it waits about 2 s at
     * most. A timeout does not fail here; it is left to the asserts that follow.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) break
            Thread.sleep(20)
        }
    }

    @Test
    fun aSessionsClipsShowAndPlayLoadsTheFirstIntoThePlayer() = runBlocking {
        val koin = GlobalContext.get()
        val (session, clip) = storeNightWithClip(koin, 1_700_000_000_000L)
        val row = clip.first

        // The session is passed as a Koin parameter, which ties this view model to that one night.
        val viewModel = koin.get<RecordingsViewModel> { parametersOf(session) }
        waitFor { viewModel.uiState.value.categoryTabs.isNotEmpty() }
        assertTrue(viewModel.uiState.value.categoryTabs.isNotEmpty())
        assertTrue(viewModel.uiState.value.showPlayButton)

        viewModel.onShowPlayerClick()
        waitFor { viewModel.uiState.value.showPlayerWithIds.isNotEmpty() }
        assertEquals(listOf(row.id), viewModel.uiState.value.showPlayerWithIds)
        // The PlayerController from Koin must now hold the clip's row as the first item of its
        // state.
        assertEquals(row.id, koin.get<PlayerController>().state.value?.first?.id)
        assertFalse(viewModel.uiState.value.showPlayButton)
    }
}
