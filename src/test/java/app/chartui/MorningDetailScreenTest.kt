package app.chartui

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import app.settings.SettingsStore
import com.dorbenor.app.ui.night.NightScreenActivity
import com.dorbenor.app.ui.night.NightScreenUiState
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
import java.io.File

/**
 * The night screen's morning page is the morning screen, with its view model from the app's Koin: it shows the first of
 * the details picked from the downloaded file (the goal, of three), and its sleep stats button ends the night screen.
 */
@RunWith(RobolectricTestRunner::class)
class MorningDetailScreenTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theMorningScreenShowsThePickedDetails() {
        val (activity, root) = openMorningScreen()
        val shown = texts(root)
        assertTrue(shown.toString(), "Walk at dawn" in shown && "1/3" in shown)

        val statsButton = nodes(root).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && "View sleep stats" in texts(node)
        }
        statsButton.config[SemanticsActions.OnClick].action!!.invoke()
        // The finish event goes through the night view model's IO task, then back to the main thread.
        repeat(40) {
            if (!activity.isFinishing) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertTrue(activity.isFinishing)
    }

    /** With the weather forecast on, the morning screen shows the weather card, which asks for location access. */
    @Test
    fun theWeatherCardAsksForLocationAccess() {
        GlobalContext.get().get<SettingsStore>().weatherForecastEnabled = true
        val shown = texts(openMorningScreen().second)
        assertTrue(shown.toString(), "Partly cloudy" in shown && "Allow location access" in shown)
    }

    private fun openMorningScreen(): Pair<NightScreenActivity, SemanticsNode> {
        reviveComposeMainDispatcher()
        val controller = Robolectric.buildActivity(NightScreenActivity::class.java)
        // The facts wait in Storage's bucket (firebase.storage.dir, pom.xml): the morning view model downloads them.
        File(System.getProperty("firebase.storage.dir"), "factsAndWisdoms/factsAndWisdoms.json").apply { parentFile!!.mkdirs() }.writeText(
            """{"goal":[{"id":"g1","content":"Walk at dawn"}],"fact":[{"id":"f1","content":"Owls"}],""" +
                """"wisdom":[{"id":"w1","content":"Rest","source":"Seneca"}]}"""
        )
        val activity = controller.setup().get()
        activity.viewModel.screenState.setScreen(NightScreenUiState.Screen.Morning)
        shadowOf(Looper.getMainLooper()).idle()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        return activity to (content.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
    }
}
