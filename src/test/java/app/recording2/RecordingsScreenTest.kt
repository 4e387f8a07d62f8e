package app.recording2

import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.charts.SoundRecordingRepository
import app.recording.Measurement
import app.recording.SoundChartSegment
import app.recording.SoundRecording
import app.track.TrackScreenState
import com.dorbenor.app.MainActivity
import com.dorbenor.app.R
import com.dorbenor.app.ui.track.TrackFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.nodes
import testing.reviveComposeMainDispatcher
import testing.texts

/**
 * The Track tab's page of a night shows its sound recordings: the section with a chip per category, and the header's
 * play button opens the player on the night's clip.
 */
@RunWith(RobolectricTestRunner::class)
class RecordingsScreenTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aNightsPageShowsItsRecordingsAndPlayOpensThePlayer() {
        reviveComposeMainDispatcher()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.navigation_track)
        shadowOf(Looper.getMainLooper()).idle()
        val track = host.childFragmentManager.primaryNavigationFragment as TrackFragment
        // The tab opens on the latest night of the log; a snore clip and its chart segment are recorded in it.
        val deadline = System.currentTimeMillis() + 60_000
        while ((track.viewModel.getUiState() as? TrackScreenState)?.getSelectedSession() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val session = (track.viewModel.getUiState() as TrackScreenState).getSelectedSession()!!
        runBlocking {
            val recordings = GlobalContext.get().get<SoundRecordingRepository>()
            val snore = arrayListOf(Measurement(38, 4.0, 0.8f, 0.9f, 0.5f))
            val start = session.referenceDate + 60_000
            recordings.saveRecording(SoundChartSegment(start, 60.0, 0.7f, session.referenceDate, snore, 30))
            recordings.saveClassifications(SoundRecording("clip.m4a", start + 10_000, snore))
        }

        // The test host draws no frames, so the screen is measured and laid out here after each recomposition.
        fun root(): RootForTest = ((track.view as ComposeView).getChildAt(0) as RootForTest).apply { measureAndLayoutForTest() }
        fun shown(): List<String> = texts(root().semanticsOwner.unmergedRootSemanticsNode)
        fun await(done: (List<String>) -> Boolean): List<String> {
            repeat(600) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done(shown())) return shown()
                Thread.sleep(50)
            }
            return shown()
        }

        // The section's header comes with the chart's segment, the tab's count with the clip, stored after it.
        val page = await { "SOUND RECORDINGS" in it && "1" in it }
        assertTrue(page.toString(), "SOUND RECORDINGS" in page && "1" in page)

        // The play button beside the section's header loads the clip into the player, whose row shows the clip's
        // label and time.
        val all = nodes(root().semanticsOwner.unmergedRootSemanticsNode)
        val header = all.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "SOUND RECORDINGS" } == true }
        val play = all.drop(header).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        play.config[SemanticsActions.OnClick].action!!.invoke()
        val before = page.filter { " - " in it }.toSet()
        val clip: (String) -> Boolean = { it !in before && Regex(".+ - .+").matches(it) }
        val player = await { texts -> texts.any(clip) }
        assertTrue(player.toString(), player.any(clip))
    }
}
